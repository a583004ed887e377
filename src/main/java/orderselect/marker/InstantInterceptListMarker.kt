/*
 * Empty marker interface whose only content is its InstantInterceptMarker supertype.
 */
package orderselect.marker

interface InstantInterceptListMarker : InstantInterceptMarker {}
