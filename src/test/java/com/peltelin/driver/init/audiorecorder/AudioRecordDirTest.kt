/*
 * Constructing AudioRecordDir must give the hh_audio_dir folder under the application's files
 * directory, and that folder must already exist as a directory once the constructor returns.
 */
package com.peltelin.driver.init.audiorecorder

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AudioRecordDirTest {
    @Test
    fun recordingsLiveInTheAppsAudioFolder() {
        val dir = AudioRecordDir()
        assertEquals(File(RuntimeEnvironment.getApplication().filesDir, "hh_audio_dir"), dir)
        assertTrue(dir.isDirectory)
    }
}
