/*
 * Checks that each audio recorder listener initializer, when invoked, returns a new empty set, so
 * no two callers share one listener collection.
 */
package com.didi.sdk.foundation.core.audiorecorder

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ListenersInitializersTest {

    @Test
    fun eachCallGivesANewEmptySet() {
        val initializers = listOf(AudioUploadListenersInitializer, LoginStateListenersInitializer,
            MicPermissionChangedListenersInitializer, OnlineStateListenersInitializer, OrderOrStateListenersInitializer,
            RecordDurationListenersInitializer, RecordErrorListenersInitializer, RecordStateListenersInitializer,
            ServingStateListenersInitializer, TtsListenersInitializer)
        initializers.forEach { init ->
            val first = init()
            assertTrue(first.isEmpty())
            // Comparing identity with a second call shows no set is cached.
            assertNotSame(first, init())
        }
    }
}
