/*
 * Builds NotificationSettingsActivity, draws its decor view into a bitmap of the view's own size
 * and saves it as a PNG.
 */
package com.peltelin.driver

import android.graphics.Bitmap
import android.graphics.Canvas
import com.peltelin.driver.settings.NotificationSettingsActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start: Robolectric starts DriverApplication from the manifest, then the launcher screen,
 * and its picture is written to the file that -Dscreenshot names (target/screenshot.png by default).
 * Run by the README's start command only; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // setup runs the activity through create, start, resume and visible, so the decor view is
        // measured and laid out and has a non-zero size for the bitmap.
        val activity = Robolectric.buildActivity(NotificationSettingsActivity::class.java).setup().get()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // The class-level NATIVE graphics mode is what puts real pixels into the bitmap.
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshot", "target/screenshot.png"))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A relative path resolves against the working directory, so the absolute path is printed
        // to show where the file went.
        println("Screenshot written to " + file.absolutePath)
    }
}
