/*
 * Reply models of the carpool home and match list, each a BaseNetResponse carrying errno and
 * errmsg plus its own data. Areas and counties are typed lists of id and name; orders, activities,
 * index and travels stay untyped maps of field name to value.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Business areas of the carpool match list. */
class SFCBusinessAreaResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var areaList: List<Area>? = null
    }

    class Area {
        var id: String? = null
        var name: String? = null
    }
}

/** Destination counties of the carpool match list. */
class SFCDestCountyResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var countyList: List<County>? = null
    }

    class County {
        var id: String? = null
        var name: String? = null
    }
}

/** A page of carpool orders. */
class SFCOrderResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var orders: List<Map<String, Any?>>? = null
    }
}

/** The status of a travel. */
class CheckTravelStatusResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        /**
         * Nullable, so a missing status is distinct from any number.
         */
        var status: Int? = null
    }
}

/** The result of publishing a travel. */
class SFCPublishTravelResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var message: String? = null
        /**
         * OnlineStateBusinessService.handleOfflineState treats 1 as a request to go offline; any
         * other value leaves the driver online.
         */
        var needOffline: Int = 0
    }
}

/** Activities shown on the carpool home page. */
class SFCActResponse : BaseNetResponse() {
    var data: List<Map<String, Any?>>? = null
}

/** The carpool home page index. */
class SFCIndexResponse : BaseNetResponse() {
    var data: Map<String, Any?>? = null
}

/** The driver's travels. */
class SFCTravelResponse : BaseNetResponse() {
    var data: List<Map<String, Any?>>? = null
}
