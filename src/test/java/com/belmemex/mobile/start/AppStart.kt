/*
 * Checks the app's cold start by eye rather than by assertion: the test builds
 * DiscoveryGuideActivity from a launcher intent, run spins the main looper for eight seconds of
 * real time and then lays the window out at 1080 by 2220, and the test prints the visible texts
 * and saves a drawn PNG. Only a crash while launching or drawing makes it fail.
 */
package com.belmemex.mobile.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belmemex.mobile.DiscoveryGuideActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start: launches the launcher activity through its launcher intent, as the host would, lets
 * the splash and the first routing run, then prints the texts the screen shows and writes a PNG of
 * it (target/start-screen.png). Run it with: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartHost::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // The package name is written out here instead of being taken from a context.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.belmemex.mobile", DiscoveryGuideActivity::class.java.name)
        val activity = Robolectric.buildActivity(DiscoveryGuideActivity::class.java, launch).setup().get()
        run(activity.window.decorView, Duration.ofSeconds(8))

        val root = activity.window.decorView
        println("Screen: " + texts(root).joinToString(" | "))
        // coerceAtLeast(1) keeps a zero-size view from reaching Bitmap.createBitmap, which throws
        // IllegalArgumentException for a width or height of 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path resolves against the working directory; the quality of 100 has no effect on
        // PNG, which is lossless.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start-screen.png")
    }

    companion object {
        /** Lets the main looper and the app's background work run for [time]. */
        fun run(root: View, time: Duration) {
            // There is no early exit: the full duration always passes, even when the screen
            // settles sooner.
            val end = System.currentTimeMillis() + time.toMillis()
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                Thread.sleep(50)
            }
            // The explicit measure and layout give the decor view a real size before draw; the
            // 1080 by 2220 pixel size is fixed whatever the device config says.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2220, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 2220)
        }

        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
