/*
 * Builds Omega analytics events for POI selection screens: tips bar clicks and shows, and the
 * dropoff map page's enter, move, POI click, confirm and exit. Each function fills a fresh HashMap
 * from a PoiSelectParam plus its own arguments, then sends it under a fixed event id. The
 * functions hold no state between calls, so callers decide when each event fires. Nullable strings
 * are sent as empty strings, so those keys are present in every event.
 */
package poi.track

import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.PoiSelectParam

class PoiTrack {
    companion object {
        /**
         * Two Int constants in the companion object; the dropoff functions receive their page type
         * as a plain Int argument.
         */
        val DROPOFF_MAP_PAGE_TYPE_DRAG = 3

        val DROPOFF_MAP_PAGE_TYPE_POINT = 2

        /**
         * map_wyc_sug_tipsbar_ck
         */
        fun trackTipsBarClick(param: PoiSelectParam<*,*>, searchId: String?) {
            val eventMap = HashMap<String,Any?>()
            // addressType: 1 起点, 2 终点, 5 途经点
            when(param.addressType){
                1-> eventMap["page_id"] = "indvpickup"
                2-> eventMap["page_id"] = "indvdestination"
                5-> eventMap["page_id"] = "waypoint"
            }
            // Falling back to "" keeps entrance_page_id and passager_id in the map even when the
            // param has no entrance page or no user callback.
            eventMap["entrance_page_id"] = param.entrancePageId?:""
            eventMap["passager_id"] = param.getUserInfoCallback?.uid?:""
            eventMap["searchid"] = searchId?:""

            Omega.trackEvent("map_wyc_sug_tipsbar_ck", eventMap)
        }


        /**
         * map_wyc_sug_tipsbar_sw
         * is_have_search_button 0:否/1:是
         */
        fun trackTipsBarSwitch(param: PoiSelectParam<*,*>, searchId: String?, is_have_search_button: Boolean) {
            val eventMap = HashMap<String,Any?>()

            when(param.addressType){
                1-> eventMap["page_id"] = "indvpickup"
                2-> eventMap["page_id"] = "indvdestination"
                5-> eventMap["page_id"] = "waypoint"
            }
            eventMap["entrance_page_id"] = param.entrancePageId?:""
            eventMap["passager_id"] = param.getUserInfoCallback?.uid?:""

            // The Boolean is sent as a number, 1 for true and 0 for false.
            eventMap["is_have_search_button"] = if(is_have_search_button) 1 else 0

            eventMap["searchid"] = searchId?:""

            Omega.trackEvent("map_wyc_sug_tipsbar_sw", eventMap)
        }

        /**
         * 地图页目的地移动
         * map_wyc_select_dropoff_map_page_dropoff_move_ck
         *
         * passenger_id  乘客id
         */
        fun trackDropoffMove(param: PoiSelectParam<*,*>, pin_current_dropoff_id: String?, pin_current_dropoff_name: String?, current_card_opt_num: String?, move_reason: String?, absorb_type: String?, searchid: String?) {
            val eventMap = HashMap<String,Any?>()
            // Every argument of this event is nullable, and each one is stored with an
            // empty-string fallback, so all eight keys are always sent.
            eventMap["passenger_id"] = param.getUserInfoCallback?.uid?:""
            eventMap["caller_id"] = param.callerId?:""
            eventMap["pin_current_dropoff_id"] = pin_current_dropoff_id?:""
            eventMap["pin_current_dropoff_name"] = pin_current_dropoff_name?:""
            eventMap["current_card_opt_num"] = current_card_opt_num?:""
            eventMap["move_reason"] = move_reason?:""
            eventMap["absorb_type"] = absorb_type?:""
            eventMap["searchid"] = searchid?:""

            Omega.trackEvent("map_wyc_select_dropoff_map_page_dropoff_move_ck", eventMap)
        }

        /**
         * 地图确认目的地点击
         * map_wyc_select_dropoff_map_page_dropoff_confirm_ck
            passenger_id 	乘客id
            dropoff_map_page_type	地图页类型
            poi_id	poi_id
            poi_name	poi名称
            dropoff_id	下车点id
            dropoff_name	下车点名称
            searchid
         */
        fun trackDropoffConfirm(param: PoiSelectParam<*,*>, dropoff_map_page_type: Int, poi_id: String?, poi_name: String?, dropoff_id: String, dropoff_name: String, searchid: String?) {

            val eventMap = HashMap<String,Any?>()
            eventMap["passenger_id"] = param.getUserInfoCallback?.uid?:""
            // The page type Int is stored as given, with no check against the companion constants.
            eventMap["dropoff_map_page_type"] = dropoff_map_page_type
            eventMap["poi_id"] = poi_id?:""
            eventMap["poi_name"] = poi_name?:""
            // dropoff_id and dropoff_name are non-null parameters, so they are stored with no
            // fallback.
            eventMap["dropoff_id"] = dropoff_id
            eventMap["dropoff_name"] = dropoff_name
            eventMap["searchid"] = searchid?:""

            Omega.trackEvent("map_wyc_select_dropoff_map_page_dropoff_confirm_ck", eventMap)
        }

        /**
         * 地图确认目的地页面进入
        map_wyc_select_dropoff_map_page_en

        passenger_id  乘客id
         */
        fun trackDropoffPageEnter(param: PoiSelectParam<*, *>) {
            val eventMap = HashMap<String,Any?>()
            // The enter event carries only the passenger id, which is empty when the param has no
            // user callback.
            eventMap["passenger_id"] = param.getUserInfoCallback?.uid?:""

            Omega.trackEvent("map_wyc_select_dropoff_map_page_en" ,eventMap)
        }

        /**
         * 地图确认目的地页面poi点击
         * map_wyc_select_dropoff_map_page_poi_ck

            passenger_id	乘客id
            dropoff_map_page_type	地图页类型
            click_type	点击位置
            poi_id	poi
            poi_name	poi名称
            query	搜索词
            searchid
         */
        fun trackPoiClick(param: PoiSelectParam<*, *>, dropoff_map_page_type: Int, click_type: Int, poi_id: String?, poi_name: String?, query: String?, searchid: String?) {
            val eventMap = HashMap<String,Any?>()
            eventMap["passenger_id"] = param.getUserInfoCallback?.uid?:""
            eventMap["dropoff_map_page_type"] = dropoff_map_page_type
            // click_type is stored as the raw Int the caller passes in.
            eventMap["click_type"] = click_type
            eventMap["poi_id"] = poi_id?:""
            eventMap["poi_name"] = poi_name?:""
            eventMap["query"] = query?:""
            eventMap["searchid"] = searchid?:""

            Omega.trackEvent("map_wyc_select_dropoff_map_page_poi_ck", eventMap)
        }

        /**
         * 地图确认目的地页面 退出
        map_wyc_select_dropoff_map_page_ex

        passenger_id  乘客id

        pub_page_duration  地图确认目的地页停留时长（ 秒）
         */
        fun trackDropoffPageExit(param: PoiSelectParam<*, *>?, pub_page_duration: Long) {
            val eventMap = HashMap<String,Any?>()
            // The param itself may be null here, which also gives an empty passenger_id.
            eventMap["passenger_id"] = param?.getUserInfoCallback?.uid?:""
            // The duration is divided as a float, so 2500 becomes 2.5 rather than a truncated 2.
            eventMap["pub_page_duration"] = pub_page_duration/1000f

            Omega.trackEvent("map_wyc_select_dropoff_map_page_ex", eventMap)
        }
    }
}
