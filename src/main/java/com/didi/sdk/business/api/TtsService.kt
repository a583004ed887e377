/*
 * Plays queued voice clips one at a time: enqueueVoice adds a task and starts playback when
 * nothing is current, and every finish, by completion, stop or failure, releases the player, tells
 * the listener and polls the next task. current, player and queue are guarded by the instance
 * lock, which the completion listener also takes. Order is by priority, then by enqueue order.
 */
package com.didi.sdk.business.api

import android.media.MediaPlayer
import android.util.Log
import java.io.File
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's voice queue: clips are played one at a time with MediaPlayer, higher priority first;
 * each clip's listener is told its start and finish.
 */
class TtsService private constructor() {
    /**
     * seq is the task id, so it grows with each enqueue and breaks priority ties first in, first
     * out.
     */
    private class Task(val id: Int, val data: ByteArray, val priority: Int, val listener: VoicePlayApi.PlayListener, val seq: Int)

    private val ids = AtomicInteger()
    /**
     * Example: while a clip plays, queued priorities 1 (id 2), 5 (id 3), 5 (id 4) play as 3, 4,
     * then 2.
     */
    private val queue = PriorityQueue<Task>(compareByDescending<Task> { it.priority }.thenBy { it.seq })
    private var current: Task? = null
    private var player: MediaPlayer? = null

    /** Queues [voiceData] (an audio file's bytes); returns the task id. */
    @Synchronized
    fun enqueueVoice(voiceData: ByteArray, @VoicePlayApi.PlayVoiceCode priority: Int, listener: VoicePlayApi.PlayListener,
                     msgId: String, extInfo: String?): Int {
        val id = ids.incrementAndGet()
        queue.add(Task(id, voiceData, priority, listener, id))
        // Playback is started here only when idle; otherwise finishCurrent pulls the next task.
        if (current == null) playNext()
        return id
    }

    /** Stops task [taskId]: it is dropped from the queue, or, when playing, stopped and finished. */
    @Synchronized
    fun stopVoice(taskId: Int) {
        // Removing a queued task means it never starts once stopped.
        queue.removeAll { it.id == taskId }
        // A playing task is released and reported finished, which also starts the next clip.
        if (current?.id == taskId) finishCurrent()
    }

    private fun playNext() {
        val task = queue.poll() ?: return
        current = task
        // onStart fires before preparation, so a clip that fails to play still gets onStart
        // followed by onFinish.
        task.listener.onStart(task.id)
        try {
            val file = File.createTempFile("voice", null, ContextProviderService.getInstance().appContext.cacheDir)
            file.writeBytes(task.data)
            player = MediaPlayer().apply {
                setDataSource(file.path)
                // The identity check ignores a late completion from a clip already stopped, so it
                // cannot finish a newer current task.
                setOnCompletionListener { synchronized(this@TtsService) { if (current === task) finishCurrent() } }
                // prepare runs synchronously while the instance lock is held, since every caller
                // of playNext holds it.
                prepare()
                start()
            }
        } catch (e: Exception) {
            Log.w("TtsService", "cannot play voice ${task.id}", e)
            finishCurrent()
        }
    }

    private fun finishCurrent() {
        // With no current task this returns at once, so a second finish does nothing.
        val task = current ?: return
        player?.release()
        player = null
        current = null
        task.listener.onFinish(task.id)
        // Chaining into playNext drains the queue one clip at a time until it is empty.
        playNext()
    }

    companion object {
        private val instance = TtsService()

        @JvmStatic
        fun getInstance(): TtsService = instance
    }
}
