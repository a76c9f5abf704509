/*
 * Wraps CameraX setup for a PreviewView. The Builder collects the view, lens, executors and
 * analyzer. start waits for the ProcessCameraProvider future and then binds a Preview and an
 * ImageAnalysis to the view's context as lifecycle owner. Both use cases use the display's
 * rotation and whichever standard aspect ratio is closest to the display. stop queues unbindAll on
 * the same provider executor, so start and stop take effect in the order they were called.
 */
package com.belmemex.mobile.scan_barcode.scanning

import android.util.DisplayMetrics
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Instances can only be made through Builder.build().
 */
class CameraController private constructor(builder: Builder) {

    private var _camera: Camera? = null
    /**
     * Stays null until the provider future completes and binding succeeds, and remains null if the
     * view had no display.
     */
    val camera get() = _camera

    /**
     * The provider is requested at construction, so the lookup starts before start() is called.
     */
    private val cameraProviderFuture = ProcessCameraProvider.getInstance(
        builder.view.context
    )

    private val view = builder.view
    private val lensFacing = builder.lensFacing
    private val analyzer = builder.analyzer
    private val providerExecutor = builder.providerExecutor
    private val analysisExecutor = builder.analysisExecutor

    fun start() {
        // The listener runs on providerExecutor once the provider is ready, or soon after if the
        // future has already completed.
        cameraProviderFuture.addListener({
            bindCamera(cameraProviderFuture.get())
    }, providerExecutor)
    }

    private fun bindCamera(provider: ProcessCameraProvider) {
        val cameraSelector: CameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // A view that is not yet attached has no display; binding is then skipped, so nothing is
        // shown and camera stays null.
        val display = view.display ?: return

        // Real metrics include system bars, so the ratio reflects the full physical screen.
        val metrics = DisplayMetrics().also { display.getRealMetrics(it) }
        val ratio = getAspectRatio(metrics)
        val preview = Preview.Builder()
            .setTargetAspectRatio(ratio)
            .setTargetRotation(display.rotation)
            .build()
            .also {
                it.setSurfaceProvider(view.surfaceProvider)
            }

        val analysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(ratio)
            .setTargetRotation(display.rotation)
            .build()
            .also {
                it.setAnalyzer(analysisExecutor, analyzer)
            }

        // The view's context must be a LifecycleOwner, such as a ComponentActivity, or the cast
        // throws. CameraX then opens and closes the camera with that lifecycle.
        _camera = provider.bindToLifecycle(
            (view.context as LifecycleOwner),
            cameraSelector,
            preview,
            analysis
        )
    }

    fun stop() {
        // The provider is a process-wide singleton, so unbindAll removes every use case bound
        // through it, not only the ones bound here.
        cameraProviderFuture.addListener(
            { cameraProviderFuture.get().unbindAll() },
            providerExecutor
        )
    }

    // Picks whichever of 4:3 or 16:9 is closest to the display's aspect ratio
    private fun getAspectRatio(metrics: DisplayMetrics): Int {
        val ratio =
            max(metrics.widthPixels, metrics.heightPixels) / min(
                metrics.widthPixels,
                metrics.heightPixels
            ).toDouble()

        // Because the comparison is <=, an exact tie picks 4:3.
        return if (abs(ratio - RATIO_4_3_VALUE) <= abs(ratio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    class Builder(internal val view: PreviewView) {
        internal var lensFacing = CameraSelector.LENS_FACING_BACK
        /**
         * The main executor is the default because bindToLifecycle must run on the main thread.
         */
        internal var providerExecutor = ContextCompat.getMainExecutor(view.context)
        /**
         * Each Builder creates its own single thread, so frames are analyzed one at a time in
         * arrival order.
         */
        internal var analysisExecutor: Executor = Executors.newSingleThreadExecutor()
        /**
         * The default analyzer does nothing with frames; callers supply a real one through
         * analyzer().
         */
        internal var analyzer: ImageAnalysis.Analyzer = ImageAnalysis.Analyzer {

        }

        fun lensFacing(lensFacing: Int): Builder {
            this.lensFacing = lensFacing
            return this
        }

        fun providerExecutor(executor: Executor): Builder {
            providerExecutor = executor
            return this
        }

        fun analysisExecutor(executor: Executor): Builder {
            analysisExecutor = executor
            return this
        }

        fun analyzer(analyzer: ImageAnalysis.Analyzer): Builder {
            this.analyzer = analyzer
            return this
        }

        fun build() = CameraController(this)
    }

    companion object {
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }
}
