// Stands for the server's driver status: offline unless set.
package com.didi.sdk.business.api

class DriverStatusService private constructor() {
    private var online = false

    fun isOnline(): Boolean = online

    fun setOnline(online: Boolean) {
        this.online = online
    }

    companion object {
        private val instance = DriverStatusService()

        @JvmStatic
        fun getInstance(): DriverStatusService = instance
    }
}
