/*
 * Supplies a fresh concurrent set of AudioRecordUploadListener objects through a no-argument
 * function object.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object AudioUploadListenersInitializer : () -> MutableSet<AudioRecordUploadListener> {
    override fun invoke(): MutableSet<AudioRecordUploadListener> {
        // Backed by ConcurrentHashMap, so adding a null listener throws NullPointerException and
        // iterating never throws ConcurrentModificationException.
        return Collections.newSetFromMap(
            ConcurrentHashMap<AudioRecordUploadListener, Boolean>()
        )
    }
}
