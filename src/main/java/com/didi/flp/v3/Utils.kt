package com.didi.flp.v3

/** State shared by the VDR plugin's parts. */
object Utils {
    /** The ephemeris file last downloaded with success; empty while there is none. */
    @JvmField
    var sLastSuccessEphemerisFilePath: String = ""
}
