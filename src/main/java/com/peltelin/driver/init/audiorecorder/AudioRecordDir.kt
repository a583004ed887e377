/*
 * Supplies the recording folder "hh_audio_dir" inside the application's files directory, creating
 * it if absent on every call.
 */
package com.peltelin.driver.init.audiorecorder

import com.peltelin.driver.app.DriverApplication
import java.io.File

/**
 * 存放录音的文件夹路径
 *
 */
object AudioRecordDir : () -> File {
  override fun invoke(): File {
    val context = DriverApplication.getInstance()
    val dir = File(context.filesDir, "hh_audio_dir")
    dir.mkdirs()
    return dir
  }
}
