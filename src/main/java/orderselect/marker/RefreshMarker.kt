/*
 * Empty marker interface; through OrderSelectorBaseMarker it is also an InstantListMarker.
 */
package orderselect.marker

interface RefreshMarker : OrderSelectorBaseMarker {}
