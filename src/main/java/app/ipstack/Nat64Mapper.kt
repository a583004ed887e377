/*
 * Rewrites IPv4 addresses as IPv6 by appending their four octets, in hex, to the NAT64 prefix held
 * in a shared MappingResult, and does so only while the mapper switch is on. initialize registers
 * a one-time Apollo cache listener that sets the switch name and loads the config. reset and
 * Nat64Updater replace the shared result. mapAddresses clears the per-thread records, maps each
 * address and records what it used. getMappingInfo then reads and clears those records, so it
 * should follow mapAddresses on the same thread.
 */
package app.ipstack

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener
import com.peltelin.driver.util.SystemServiceUtils
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicBoolean

@RequiresApi(Build.VERSION_CODES.M)
object Nat64Mapper {

    /**
     * Only the first initialize call flips this, so later calls add no second listener.
     */
    val inited = AtomicBoolean(false)

    /**
     * Address strings mapped by this thread's latest mapAddresses call.
     */
    private val localList = ThreadLocal<MutableList<String>>()
    /**
     * The shared result first used on this thread, kept so getMappingInfo reports the prefix
     * actually applied even if result is replaced later.
     */
    private val localResult = ThreadLocal<MappingResult?>()

    /**
     * Replaced whole by reset and Nat64Updater. Being volatile, mapping threads read the newest
     * instance.
     */
    @Volatile
    internal var result: MappingResult = MappingResult.create()

    /**
     * Returns the prefix info, source info and mapped addresses recorded on this thread,
     * then clears the per-thread state.
     */
    fun getMappingInfo(): List<String> {
        // When disabled, three empty strings keep the list shape, and the thread records are left
        // uncleared.
        if (MapperSwitches.isEnabled()) {
            val prefixInfo = localResult.get()?.getPrefixInfo() ?: "no"
            val sourceInfo = localResult.get()?.getSourceInfo() ?: "no"
            val mappedList = localList.get()?.toString() ?: "[]"
            localList.remove()
            localResult.remove()
            return listOf(prefixInfo, sourceInfo, mappedList)
        }
        return listOf("", "", "")
    }

    fun reset() {
        result = MappingResult.create()
    }

    fun initialize(context: Context, apolloName: String) {
        if (inited.compareAndSet(false, true)) {
            Apollo.addCacheLoadedListener(object : OnCacheLoadedListener {
                override fun onCacheLoaded() {
                    // Removing itself first makes the setup run for one cache load only.
                    Apollo.removeCacheLoadedListener(this)
                    MapperSwitches.setApolloName(apolloName)
                    if (MapperSwitches.isEnabled()) {
                        Nat64ConfigLoader.load(context)
                    }
                }
            })
        }
    }

    fun mapAddresses(ipAddresses: List<InetAddress>): List<InetAddress> {
        // Clearing first stops records from an earlier call leaking into getMappingInfo for this
        // call.
        localList.remove()
        localResult.remove()
        val mapped = mutableListOf<InetAddress>()
        ipAddresses.forEach {
            mapped.add(mapAddress(it))
        }
        return mapped
    }

    private fun mapAddress(ipAddress: InetAddress): InetAddress {
        // IPv6 inputs, and every input while disabled, are returned unchanged.
        if (MapperSwitches.isEnabled() && ipAddress !is Inet6Address) {
            try {
                if (result.hasPrefix() && result.getPrefix().isNotEmpty()) {
                    val ipStr = SystemServiceUtils.toAddressString(ipAddress)
                    val ipv4List = ipStr?.split(".")
                    // Only four-part dotted forms are mapped; anything else falls through to the
                    // original address.
                    if (ipv4List?.size == 4) {
                        val ipv6Builder = StringBuilder().apply {
                            append(result.getPrefix())
                            for (i in ipv4List.indices) {
                                var numberHex = ipv4List[i].toInt().toString(16)
                                if (numberHex.length == 1) {
                                    numberHex = "0".plus(numberHex)
                                }
                                append(numberHex)
                                // ipv6规则最后不包含冒号
                                if (i != ipv4List.size - 1) {
                                    // 两个16进制表示的数字后边有一个冒号隔开
                                    if (i % 2 == 1) {
                                        append(":")
                                    }
                                }
                            }
                        }
                        // A malformed prefix makes this parse throw, which the catch below
                        // records.
                        val v6Address = InetAddress.getByName(ipv6Builder.toString())
                        if (localList.get() == null) {
                            localList.set(mutableListOf())
                        }
                        localList.get()!!.add(SystemServiceUtils.toAddressString(v6Address)!!)
                        if (localResult.get() == null) {
                            localResult.set(result)
                        }
                        return v6Address
                    }
                }
            } catch (t: Throwable) {
                // The error goes into the shared result, then the unmapped address is returned.
                result.setError("map error:" + t.message)
                if (localResult.get() == null) {
                    localResult.set(result)
                }
            }
        }
        return ipAddress
    }

}
