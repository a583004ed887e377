/*
 * Marker interface whose only member is a nested BaseMarker subtype, Marker.
 */
package orderselect.marker

interface OrderSelectorPageMarker : BaseMarker {
    interface Marker : BaseMarker {}
}
