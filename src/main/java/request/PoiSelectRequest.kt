/*
 * Immutable holder of a web page's POI-select request: address type, caller and accKey ids,
 * product, optional start and end POIs, and cities keyed by language. Every value except the
 * address type may be null, and toCityList returns null for an unlisted language.
 */
package request

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.city.RpcCity

/** A POI-select request from a web page. */
class PoiSelectRequest(
    private val addressType: Int,
    private val callerId: String?,
    private val accKey: String?,
    private val productId: String?,
    private val startPoi: RpcPoi?,
    private val endPoi: RpcPoi?,
    private val cities: Cities?
) {
    /** The selectable cities, listed per language. */
    class Cities(private val byLanguage: Map<String, List<RpcCity>>) {
        fun toCityList(language: String): List<RpcCity>? = byLanguage[language]
    }

    fun addressType() = addressType
    fun callerId() = callerId
    fun accKey() = accKey
    fun productId() = productId
    fun startPoi() = startPoi
    fun endPoi() = endPoi
    fun cities() = cities
}
