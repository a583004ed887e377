/*
 * Checks recognition tasks built by VoiceAssistantHelper and a few tracking helpers. A task
 * forwards each submitted recognition's process id to its callback only while callbacks are
 * enabled and before the task is released. Submitting to a null task is ignored. The reported
 * result is the entry from the submitted word list that matches what SpeechRecognizer heard,
 * regardless of case. The last test checks the event ids and attributes logged by the card-switch
 * and serving tracking helpers.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didichuxing.omega.sdk.Omega
import com.peltelin.driver.order_serving.ServingOmegaUtil
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import engine.SpeechRecognizer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VoiceAssistantTest {
    @Test
    fun taskReportsToItsCallbackUntilReleased() {
        val heard = ArrayList<String?>()
        val task = VoiceAssistantHelper.createTask(object : IAssistantRecognizeCallback {
            override fun onRecognizeResult(processId: String?, result: String?) { heard.add(processId) }
        })
        VoiceAssistantHelper.submitRecognition(task, 1L, "p1", 1, 3, 7, listOf("go"))
        VoiceAssistantHelper.setNeedCallback(task, false)
        // p2 is submitted while callbacks are off, so it is dropped rather than held for later.
        VoiceAssistantHelper.submitRecognition(task, 2L, "p2", 1, 3, 7, listOf("go"))
        VoiceAssistantHelper.setNeedCallback(task, true)
        VoiceAssistantHelper.releaseTask(task)
        // After release, p3 is dropped even though callbacks were turned back on.
        VoiceAssistantHelper.submitRecognition(task, 3L, "p3", 1, 3, 7, listOf("go"))
        // A null task with a null word list is accepted without error.
        VoiceAssistantHelper.submitRecognition(null, 4L, "p4", 1, 3, 7, null)
        assertEquals(listOf("p1"), heard)
    }

    @Test
    fun taskReportsTheEntryItHears() {
        val results = ArrayList<String?>()
        val task = VoiceAssistantHelper.createTask(object : IAssistantRecognizeCallback {
            override fun onRecognizeResult(processId: String?, result: String?) { results.add(result) }
        })
        SpeechRecognizer.hear("Stop")
        // "Stop" as heard matches the list entry "stop", which is what the callback receives.
        VoiceAssistantHelper.submitRecognition(task, 1L, "p1", 1, 3, 7, listOf("go", "stop"))
        // Nothing new was heard, so the second submission reports null.
        VoiceAssistantHelper.submitRecognition(task, 2L, "p2", 1, 3, 7, listOf("go", "stop"))
        assertEquals(listOf("stop", null), results)
    }

    @Test
    fun cardAndServingEventsCarryTheirFields() {
        Omega.events.clear()
        VoiceAssistantOmegaUtil.trackCardSwitch(null)
        ServingOmegaUtil.techOrderCancelType3("o1")
        ServingOmegaUtil.tripFinishPageShow(null)
        assertEquals(listOf("hh_voice_assistant_card_sw", "tech_order_cancel", "hh_tripfinish_mask_sw"), Omega.events.map { it.id })
        // trackCardSwitch with null logs no attributes at all.
        assertEquals(emptyMap<String, Any>(), Omega.events[0].attrs)
        assertEquals(mapOf("oid" to "o1", "type" to 3), Omega.events[1].attrs)
        // A null order id is logged as an empty string rather than left out.
        assertEquals("", Omega.events[2].attrs["order_id"])
    }
}
