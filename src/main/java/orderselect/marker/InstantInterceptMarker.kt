/*
 * Empty marker interface adding nothing beyond its BaseMarker supertype.
 */
package orderselect.marker

interface InstantInterceptMarker : BaseMarker {}
