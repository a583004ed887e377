/*
 * A singleton that maps the keys "assistant:<type>" and "tts:<type>" in the "speech_res"
 * preferences to file paths.
 */
package com.didi.speech.res.store

import android.content.Context
import java.io.File

/** The assistant resource of one type: the local file that holds it. */
class AssistantRes(val path: String)

/** The TTS resource of one type: the local file that holds it. */
class TTSRes(val path: String)

/**
 * The records of the speech resources, kept in shared preferences: each type has the path of its
 * file, under files/speech_res unless a download stored another one.
 */
class SpeechResSP private constructor() {
    companion object {
        private val instance = SpeechResSP()

        @JvmStatic
        fun getInstance(): SpeechResSP = instance
    }

    /**
     * Any lookup before init throws UninitializedPropertyAccessException, since this is lateinit.
     */
    private lateinit var context: Context

    fun init(context: Context) {
        // Keeps the application context, so an activity passed here is not retained.
        this.context = context.applicationContext
    }

    private val prefs get() = context.getSharedPreferences("speech_res", Context.MODE_PRIVATE)

    /** Where the file of a type lives when nothing else is recorded. */
    fun defaultPath(type: String): String = File(File(context.filesDir, "speech_res"), type).path

    /**
     * A missing key gives the default path, so getAssistantRes and getTtsRes always return a path.
     */
    private fun pathOf(kind: String, type: String) = prefs.getString("$kind:$type", null) ?: defaultPath(type)

    fun getAssistantRes(type: String) = AssistantRes(pathOf("assistant", type))

    fun getTtsRes(type: String) = TTSRes(pathOf("tts", type))

    /** Records the downloaded file of a type for both the assistant and the TTS. */
    fun putPath(type: String, path: String) {
        // Both keys get the same path. apply updates memory at once and writes to disk in the
        // background.
        prefs.edit().putString("assistant:$type", path).putString("tts:$type", path).apply()
    }
}
