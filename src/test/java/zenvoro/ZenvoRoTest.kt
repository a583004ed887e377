/*
 * Checks that ZenvoRo loads a local PNG into a TargetWrapper and into an ImageView, and that a
 * missing file reaches a RequestListener as a GlideWrapperException of TYPE_LOAD_FAILED. Loads
 * finish asynchronously, so each test polls with waitFor before asserting.
 */
package zenvoro

import android.graphics.Bitmap
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException
import o7.TargetWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics mode gives real bitmap encoding and decoding, which writing the PNG in png() and
 * loading it both need.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZenvoRoTest {
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * Polls up to 100 times, 50 ms apart (about 5 s), running the main looper's queue each round
     * so that work posted to the main thread is delivered. On timeout it returns quietly, and the
     * assertion that follows fails.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Each call writes a fresh 4×4 ARGB image as PNG to a new temp file, so the loader gets a
     * real, decodable file.
     */
    private fun png(): File = File.createTempFile("img", ".png").also { f ->
        f.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun loadsAFileThroughTheRegisteredGlideLoader() {
        var loaded: Bitmap? = null
        ZenvoRo.withContext(ctx).asBitmap().setUrl(png().path).into(object : TargetWrapper<Bitmap> {
            override fun onResourceReady(resource: Bitmap) { loaded = resource }
            override fun onLoadFailed(e: GlideWrapperException?) { throw AssertionError("failed", e) }
        })
        waitFor { loaded != null }
        assertNotNull(loaded)
    }

    @Test
    fun loadsAFileIntoAnImageView() {
        val view = ImageView(ctx).apply { layoutParams = ViewGroup.LayoutParams(4, 4) }
        ZenvoRo.withContext(ctx).load(png().path).into(view)
        waitFor { view.drawable != null }
        assertNotNull(view.drawable)
    }

    @Test
    fun aFailedLoadReachesTheListener() {
        var failed: GlideWrapperException? = null
        // The url set below names no file, so the load must fail; submit starts it with no target,
        // leaving the listener as the only receiver.
        ZenvoRo.withContext(ctx).asBitmap().listener(object : RequestListener<Bitmap> {
            override fun onResourceReady(resource: Bitmap?, model: Any?, isFirstResource: Boolean) = false
            override fun onLoadFailed(e: GlideWrapperException?, model: Any?, isFirstResource: Boolean): Boolean {
                failed = e
                return true
            }
        }).setUrl("/no/such/file.png").submit()
        waitFor { failed != null }
        assertEquals(GlideWrapperException.TYPE_LOAD_FAILED, failed?.type)
    }
}
