/*
 * Looks up assistant and TTS resource records in SpeechResSP, and asks SpeechResDownloadManager to
 * download any resource whose file is absent. init configures the store, then initializes and
 * starts the downloader that the getters call into.
 */
package com.didi.speech.res

import android.content.Context
import speechlog.SpeechLogger
import com.didi.speech.res.download.SpeechResDownloadManager
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.SpeechResSP
import com.didi.speech.res.store.TTSRes
import java.io.File

class SpeechResManager private constructor() {

    private lateinit var appContext: Context

    companion object {
        /**
         * One shared instance is created on first access; Kotlin's lazy synchronizes that creation
         * by default.
         */
        val instance: SpeechResManager by lazy{ SpeechResManager() }
    }

    fun getAssistantRes(resType: String, needDownload:Boolean = true) : AssistantRes {
        val startTime = System.currentTimeMillis()
        val res = SpeechResSP.getInstance().getAssistantRes(resType)
        val f = File(res.path)
        // A download is requested only when the file is missing and needDownload is true. The
        // stored record is returned unchanged either way, so a caller may receive a path that does
        // not exist yet.
        if (!f.exists() && needDownload) {
            SpeechResDownloadManager.getInstance().download(resType)
        }
        val tail = System.currentTimeMillis()
        SpeechLogger.log("$resType: get assistant res cost:${tail - startTime}")
        return res
    }

    fun getTtsRes(resType: String, needDownload:Boolean = true) : TTSRes {
        val startTime = System.currentTimeMillis()
        val res = SpeechResSP.getInstance().getTtsRes(resType)
        val f = File(res.path)
        if (!f.exists() && needDownload) {
            SpeechResDownloadManager.getInstance().download(resType)
        }
        val tail = System.currentTimeMillis()
        SpeechLogger.log("$resType: get tts res cost:${tail - startTime}")
        return res
    }

    fun init(context: Context) {
        this.appContext = context.applicationContext
        SpeechLogger.setEnabled(true)
        SpeechResSP.getInstance().init(context)
        SpeechLogger.log("speech res init")
        SpeechResDownloadManager.getInstance().apply {
            init(context)
            start()
        }
    }

}
