/*
 * Empty marker interface extending BaseMarker; its braces declare no members.
 */
package orderselect.marker

interface InstantListMarker : BaseMarker{
}
