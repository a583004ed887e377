/*
 * Returns a fresh concurrent set of AudioRecordDurationListener objects on each invocation of this
 * function object.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object RecordDurationListenersInitializer : () -> MutableSet<AudioRecordDurationListener> {
    override fun invoke(): MutableSet<AudioRecordDurationListener> {
        // The ConcurrentHashMap backing lets threads add and remove listeners without outside
        // locking.
        return Collections.newSetFromMap(
            ConcurrentHashMap<AudioRecordDurationListener, Boolean>()
        )
    }
}
