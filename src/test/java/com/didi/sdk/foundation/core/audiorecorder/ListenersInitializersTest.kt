package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ListenersInitializersTest {

    @Test
    fun eachCallGivesANewEmptyConcurrentSet() {
        val initializers = listOf(AudioUploadListenersInitializer, LoginStateListenersInitializer,
            MicPermissionChangedListenersInitializer, OnlineStateListenersInitializer, OrderOrStateListenersInitializer,
            RecordDurationListenersInitializer, RecordErrorListenersInitializer, RecordStateListenersInitializer,
            ServingStateListenersInitializer, TtsListenersInitializer)
        initializers.forEach { init ->
            val first = init()
            assertTrue(first.isEmpty())
            assertNotSame(first, init())
        }
        val set = RecordStateListenersInitializer()
        val listener = object : AudioRecordStateListener {
            override fun onRecordStateChanged(recording: Boolean) {}
        }
        set.add(listener)
        set.add(listener)
        // iterating while adding does not throw, as it would for a plain HashSet
        set.forEach { set.add(object : AudioRecordStateListener { override fun onRecordStateChanged(recording: Boolean) {} }) }
        assertTrue(set.size >= 2)
    }
}
