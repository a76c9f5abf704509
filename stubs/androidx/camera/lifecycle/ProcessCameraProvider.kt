/*
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle): the camera
 * device. There is no camera here, so bindToLifecycle feeds the image file named by the system
 * property "belmemex.camera.frame" (PNG or JPEG, read with the JVM's ImageIO) as YUV_420_888
 * frames to the bound ImageAnalysis use cases: the next frame comes once the analyzer closes the
 * previous one, like CameraX, until unbindAll or the owner's lifecycle ends. Preview use cases get
 * nothing. Only the members the app calls.
 */
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.os.Handler
import android.os.Looper
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

class ProcessCameraProvider private constructor() {

    private val feeds = mutableListOf<FrameFeed>()

    /**
     * No camera device object exists here, so there is no Camera to hand back.
     */
    fun bindToLifecycle(owner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera? {
        // Without the frame property nothing binds, and the selector is always ignored. This stub
        // always returns null, whereas CameraX returns the bound Camera and throws when no camera
        // matches the selector.
        val path = System.getProperty(FRAME_PROPERTY) ?: return null
        useCases.filterIsInstance<ImageAnalysis>().forEach { analysis ->
            val feed = FrameFeed(File(path), analyzerOf(analysis), executorOf(analysis))
            feeds += feed
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) = feed.stop()
            })
            feed.start()
        }
        return null
    }

    fun unbindAll() {
        feeds.forEach { it.stop() }
        feeds.clear()
    }

    // ImageAnalysis keeps what setAnalyzer was given in private fields; a camera reads them there.
    private fun analyzerOf(analysis: ImageAnalysis) =
        ImageAnalysis::class.java.getDeclaredField("mSubscribedAnalyzer").apply { isAccessible = true }
            .get(analysis) as ImageAnalysis.Analyzer

    private fun executorOf(analysis: ImageAnalysis) =
        ImageAnalysis::class.java.getDeclaredField("mSubscribedAnalyzerExecutor").apply { isAccessible = true }
            .get(analysis) as Executor

    private class FrameFeed(
        private val file: File,
        private val analyzer: ImageAnalysis.Analyzer,
        private val executor: Executor
    ) {
        private val timer = Executors.newSingleThreadScheduledExecutor()
        @Volatile private var running = false

        fun start() {
            running = true
            deliver()
        }

        fun stop() {
            running = false
            timer.shutdownNow()
        }

        private fun deliver() {
            if (!running) return
            val image = ImageIO.read(file) ?: error("Not an image: $file")
            val frame = YuvFrame.fromRgb(image.width, image.height) { x, y -> image.getRGB(x, y) }
            executor.execute {
                analyzer.analyze(FrameProxy(frame) {
                    // A frame period of about 30 frames per second before the next frame.
                    if (running) timer.schedule({ deliver() }, 33, TimeUnit.MILLISECONDS)
                })
            }
        }
    }

    /**
     * A YUV_420_888 frame: full-size luminance, half-size neutral chroma.
     */
    private class YuvFrame(val width: Int, val height: Int, val planes: Array<ByteBuffer>) {
        companion object {
            fun fromRgb(width: Int, height: Int, rgb: (Int, Int) -> Int): YuvFrame {
                val y = ByteArray(width * height)
                for (row in 0 until height) for (col in 0 until width) {
                    val p = rgb(col, row)
                    val lum = (299 * (p shr 16 and 0xFF) + 587 * (p shr 8 and 0xFF) + 114 * (p and 0xFF)) / 1000
                    y[row * width + col] = lum.toByte()
                }
                val chroma = ((width + 1) / 2) * ((height + 1) / 2)
                // Chroma is fixed at neutral 128, so analyzers always get a grey image, whatever
                // colours the file or a real camera has.
                val u = ByteArray(chroma) { 128.toByte() }
                val v = ByteArray(chroma) { 128.toByte() }
                return YuvFrame(width, height, arrayOf(ByteBuffer.wrap(y), ByteBuffer.wrap(u), ByteBuffer.wrap(v)))
            }
        }

        fun rowStride(plane: Int) = if (plane == 0) width else (width + 1) / 2
    }

    private class FrameImage(private val frame: YuvFrame, private val timestamp: Long) : Image() {
        private val planes = Array<Plane>(3) { i ->
            object : Plane() {
                override fun getRowStride() = frame.rowStride(i)
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = frame.planes[i].duplicate()
            }
        }

        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = frame.width
        override fun getHeight() = frame.height
        override fun getTimestamp() = timestamp
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Plane> = planes
        /**
         * Closing the Image does nothing here; only FrameProxy's close schedules the next frame.
         */
        override fun close() = Unit
    }

    private class FrameProxy(private val frame: YuvFrame, private val onClose: () -> Unit) : ImageProxy {
        private val timestamp = System.nanoTime()
        private val image = FrameImage(frame, timestamp)
        private var cropRect = Rect(0, 0, frame.width, frame.height)
        private var closed = false

        override fun close() {
            if (closed) return
            closed = true
            onClose()
        }

        override fun getCropRect() = cropRect
        override fun setCropRect(rect: Rect?) {
            cropRect = rect ?: Rect(0, 0, frame.width, frame.height)
        }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = frame.height
        override fun getWidth() = frame.width
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = Array(3) { i ->
            object : ImageProxy.PlaneProxy {
                override fun getRowStride() = frame.rowStride(i)
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = frame.planes[i].duplicate()
            }
        }
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp(): Long = this@FrameProxy.timestamp
            // Always 0 here, whereas CameraX reports the rotation between the sensor and the
            // target orientation.
            override fun getRotationDegrees() = 0
            override fun getSensorToBufferTransformMatrix() = Matrix()
            override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
        }
        override fun getImage(): Image = image
    }

    companion object {
        const val FRAME_PROPERTY = "belmemex.camera.frame"

        private val instance: ProcessCameraProvider by lazy { ProcessCameraProvider() }

        /** Completes after the main looper turns, as a camera's provider completes once its service answers. */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            SettableFuture.create<ProcessCameraProvider>().also { future ->
                Handler(Looper.getMainLooper()).post { future.set(instance) }
            }
    }
}
