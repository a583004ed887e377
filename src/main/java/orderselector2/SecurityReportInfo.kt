/*
 * Carries the fetch_type value that order list and grab requests send.
 */
package orderselector2

/** Touch information sent with order requests; fetchType tells what started the fetch. */
class SecurityReportInfo {
    var fetchType: Int = 0
}
