/*
 * Empty marker interface that narrows InstantListMarker without adding any members.
 */
package orderselect.marker

interface OrderSelectorBaseMarker : InstantListMarker{
}
