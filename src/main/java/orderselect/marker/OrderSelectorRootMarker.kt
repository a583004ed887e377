/*
 * Empty marker interface below OrderSelectorBaseMarker, so also an InstantListMarker.
 */
package orderselect.marker

interface OrderSelectorRootMarker : OrderSelectorBaseMarker {

}
