/*
 * Turns Apollo SDK log objects into BusinessTracker events. A general log copies each content
 * entry into a map sent as "apollo_log". An error log sends a single tag-to-message entry as
 * "apollo_error", and only when both the tag and the message are present.
 */
package app.report

import com.didi.sdk.business.api.BusinessTracker
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog

/**
 * Tracker用tempContent字段记录log
 */
class ApolloLogReporter {
    companion object {

        @JvmStatic
        fun reportLog(log: ApolloLog) {
            val tempContent = HashMap<String, Any>()
            val logKV = log.content
            logKV?.let {
                if (it.isNotEmpty()) {
                    it.forEach {
                        // The !! operators throw a NullPointerException if any entry, key or value
                        // is null, so one null aborts the whole report.
                        val key = it!!.key
                        val value = it.value
                        tempContent[key!!] = value!!
                    }
                }
            }
            // Runs even when the content is null or empty, sending an empty map.
            BusinessTracker.getInstance().trackEvent("apollo_log", "", tempContent)
        }

        @JvmStatic
        fun reportErrorLog(log: ApolloErrorLog) {
            val tag = log.tag
            val errorMsg = log.message
            // A missing tag or message drops the error silently, with no event sent.
            if (tag != null && errorMsg != null) {
                val tempContent = HashMap<String, Any>()
                tempContent[tag] = errorMsg
                BusinessTracker.getInstance().trackEvent("apollo_error", "", tempContent)
            }
        }
    }
}
