/*
 * Declares an empty interface, available only from Kotlin API version 1.3.
 */
package li0

@SinceKotlin("1.3")
interface fortyninekybfvtcq_2
