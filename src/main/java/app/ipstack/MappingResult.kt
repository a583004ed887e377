/*
 * Collects one NAT64 detection outcome through setters and renders it as two report strings: the
 * prefix with its NAT64 flag, and the source flags with the error and seal time. create gives a
 * result with nothing set, already sealed with the current time.
 */
package app.ipstack

/** One NAT64 detection for the current network: the prefix found and how it was found. */
class MappingResult {
    private var prefix: String? = null
    private var error: String? = null
    private var ipv6Only = false
    private var linkAddressMapped = false
    private var nat64Flag = false
    private var finishTime = 0L

    companion object {
        fun create(): MappingResult = MappingResult().finish()
    }

    /**
     * Null and empty prefixes both count as none.
     */
    fun hasPrefix(): Boolean = !prefix.isNullOrEmpty()

    fun getPrefix(): String = prefix ?: ""

    fun setPrefix(prefix: String?) {
        this.prefix = prefix
    }

    fun setError(error: String?) {
        this.error = error
    }

    fun setIpv6Only(ipv6Only: Boolean) {
        this.ipv6Only = ipv6Only
    }

    fun isIpv6Only(): Boolean = ipv6Only

    fun setLinkAddressMapped(mapped: Boolean) {
        linkAddressMapped = mapped
    }

    fun isLinkAddressMapped(): Boolean = linkAddressMapped

    fun setNat64Flag(flag: Boolean) {
        nat64Flag = flag
    }

    /** Seals the detection with its time. */
    fun finish(): MappingResult {
        // Calling finish again moves the time forward, so the last call wins.
        finishTime = System.currentTimeMillis()
        return this
    }

    /**
     * Null when no prefix is set; e.g. prefix 64:ff9b::/96 with the flag set gives
     * "64:ff9b::/96,nat64=true".
     */
    fun getPrefixInfo(): String? = prefix?.let { "$it,nat64=$nat64Flag" }

    /**
     * Never null despite its type; a missing error prints as empty, e.g.
     * "ipv6Only=true,link=false,error=,time=...".
     */
    fun getSourceInfo(): String? =
        "ipv6Only=$ipv6Only,link=$linkAddressMapped,error=${error ?: ""},time=$finishTime"
}
