/*
 * Runs UploadTask through TransManager against a local mock HTTP server and checks the multipart
 * request it sends, the progress it reports and how an HTTP error ends it. Each test writes a
 * 5000-byte temporary file, starts the upload and blocks on a latch until the success or failure
 * callback fires. The response body reaches the task's own listener, while progress and the
 * failure code reach the TransManager callback.
 */
package lanbetor

import com.anbase.downup.TransManager
import com.anbase.downup.trans.TransCallback
import com.anbase.downup.trans.TransTask
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UploadTaskTest {
    private val server = MockWebServer().apply { start() }
    /**
     * 5000 bytes of 'a' make the expected body easy to spell out and are more than one 4096-byte
     * progress step.
     */
    private val file = File.createTempFile("upload", ".jpg").apply { writeBytes(ByteArray(5000) { 'a'.code.toByte() }) }
    private val done = CountDownLatch(1)
    private var result: String? = null
    private var failure = 0
    private val progress = mutableListOf<Long>()

    @After
    fun tearDown() {
        server.shutdown(); file.delete()
    }

    private fun upload(): UploadTask {
        val task = UploadTask(RuntimeEnvironment.getApplication(), server.url("/upload").toString())
        task.addFile("file", file.path, "a.jpg", "image/jpeg")
        task.setListener { result = it }
        TransManager.start(RuntimeEnvironment.getApplication(), task, object : TransCallback {
            // Every progress call must report the full file size as its total.
            override fun onProgress(task: TransTask, current: Long, total: Long) { progress += current; assertEquals(5000L, total) }
            override fun onSuccess(task: TransTask) = done.countDown()
            override fun onFailure(task: TransTask, code: Int, message: String?) { failure = code; done.countDown() }
        })
        // Waits at most ten seconds, so a stuck upload fails the test instead of hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return task
    }

    @Test
    fun uploadsMultipartWithProgress() {
        server.enqueue(MockResponse().setBody("ok"))
        val task = upload()
        assertEquals("ok", result)
        // Progress is reported per written chunk: 4096 bytes, then the remaining 904, for a total
        // of 5000.
        assertEquals(listOf(4096L, 5000L), progress)
        val req = server.takeRequest()
        // The header's boundary must be the one the task exposes, because the body parts below are
        // delimited with it.
        assertEquals("multipart/form-data; boundary=" + task.boundary, req.getHeader("Content-Type"))
        assertEquals("keep-alive", req.getHeader("Connection")!!.lowercase())
        val body = req.body.readUtf8()
        assertTrue(body.contains("--${task.boundary}\r\nContent-Disposition: form-data; name=\"file\"; filename=\"a.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n" + "a".repeat(5000) + "\r\n--${task.boundary}--\r\n"))
    }

    @Test
    fun httpErrorStopsWithCode() {
        server.enqueue(MockResponse().setResponseCode(500))
        upload()
        // A 500 response surfaces its status as the failure code, and the listener never receives
        // a body.
        assertEquals(500, failure)
        assertEquals(null, result)
    }
}
