/*
 * Creates a new thread-safe set for AudioRecordErrorListener objects each time the object is
 * invoked.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal object RecordErrorListenersInitializer : () -> MutableSet<AudioRecordErrorListener> {
    override fun invoke(): MutableSet<AudioRecordErrorListener> {
        // A null listener cannot be added because the backing map throws NullPointerException.
        return Collections.newSetFromMap(
            ConcurrentHashMap<AudioRecordErrorListener, Boolean>()
        )
    }
}
