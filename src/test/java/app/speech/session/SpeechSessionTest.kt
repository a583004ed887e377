/*
 * MainThreadDispatcher delivers recognition results to its listener only by posting them to the
 * main looper, so nothing arrives until that looper runs. RecordingSession starts its recorder
 * only once it has both a listener and text. A null listener stops the recorder and clears its
 * text. PCM data goes straight to the listener.
 */
package app.speech.session

import android.os.Handler
import android.os.Looper
import listener.AudioListeners
import listener.ResultListeners
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpeechSessionTest {

    @Test
    fun resultsArePostedToTheListenerSetWhenTheyRun() {
        val seen = mutableListOf<String>()
        val dispatcher = MainThreadDispatcher(Handler(Looper.getMainLooper()))
        // This result is sent while no listener is set, and it is never delivered, even though a
        // listener arrives before the looper runs.
        dispatcher.onFinalResult("ignored")
        dispatcher.listener = object : ResultListeners.ResultListener {
            override fun onPartialText(text: String) { seen += "p:$text" }
            override fun onFinalText(text: String) { seen += "f:$text" }
        }
        dispatcher.onPartialResult("o")
        dispatcher.onFinalResult("ok")
        // Nothing is delivered synchronously; the results wait in the main looper's queue.
        assertTrue(seen.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        // Running the queue delivers the results in call order.
        assertEquals(listOf("p:o", "f:ok"), seen)
    }

    @Test
    fun recordsOnlyWithAListenerAndText() {
        val fed = mutableListOf<Int>()
        val session = RecordingSession()
        session.updateText("hi")
        // Text alone, with no listener, does not start recording.
        assertFalse(session.recorder.isRecording)
        assertNull(session.recorder.text)

        session.setListener(AudioListeners.PcmListener { _, length -> fed += length })
        session.updateText("hi")
        assertTrue(session.recorder.isRecording)
        assertEquals("hi", session.recorder.text)
        session.onPcmData(ByteArray(640), 640)
        // The listener receives the length exactly as passed in.
        assertEquals(listOf(640), fed)

        // Clearing the listener stops the recorder and drops its text, so recording needs text
        // again later.
        session.setListener(null)
        assertFalse(session.recorder.isRecording)
        assertNull(session.recorder.text)
    }
}
