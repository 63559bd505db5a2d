package com.telvorix.alledor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app under Robolectric as the device would and writes what its window shows to a PNG
 * (the path in -Dstart.png, target/start.png by default). Only the host's part is done here:
 * launch MainActivity, let it settle, draw the window.
 *
 *     bash build/test.sh test -Dtest=StartRunner -Dstart.png=/tmp/start.png
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    @Test
    fun start() {
        // setup() carries the activity through create, start and resume, as a device launch would.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the main looper's tasks posted within three seconds, so that delayed first frames
        // are drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png") ?: "target/start.png")
        // PNG is lossless, so the quality of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start screen written to ${file.absolutePath}")
    }
}
