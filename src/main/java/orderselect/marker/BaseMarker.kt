package orderselect.marker

/** Root of the order-selector marker interfaces. */
interface BaseMarker
