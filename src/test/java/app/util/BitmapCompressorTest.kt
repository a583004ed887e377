/*
 * BitmapCompressor decodes JPEG bytes, scales large images down, rotates them by the given degrees
 * and writes a JPEG to the destination file. NATIVE graphics mode makes Robolectric encode and
 * decode real pixels, so the output sizes can be checked.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapCompressorTest {

    /**
     * Encodes a blank ARGB bitmap of the given size as a JPEG at quality 90.
     */
    private fun jpeg(w: Int, h: Int): ByteArray {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        return out.toByteArray()
    }

    @Test
    fun largePhotosAreScaledThenRotated() {
        val context = RuntimeEnvironment.getApplication()
        val dest = File(context.cacheDir, "out.jpg")
        // A 4000x3000 landscape image rotated by 90 degrees is expected to come out 720 wide and
        // 1080 tall.
        BitmapCompressor.compressToFile(context, jpeg(4000, 3000), 90, dest)
        val big = dest.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(720, big.width)
        assertEquals(1080, big.height)

        // An 800x600 image with no rotation keeps its size.
        BitmapCompressor.compressToFile(context, jpeg(800, 600), 0, dest)
        val small = dest.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(800, small.width)
        assertEquals(600, small.height)
    }
}
