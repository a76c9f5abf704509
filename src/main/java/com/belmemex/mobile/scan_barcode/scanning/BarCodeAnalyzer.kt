/*
 * Sends each camera frame to an ML Kit scanner limited to CODE_128 barcodes and reports the result
 * or the error to the listener. The frame is closed only after the asynchronous task finishes.
 * Under the default CameraX backpressure strategy, no new frame is delivered until then, so frames
 * are scanned one at a time.
 */
package com.belmemex.mobile.scan_barcode.scanning

import androidx.annotation.WorkerThread
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarCodeAnalyzer(val delegate: BarcodeScanningListener): ImageAnalysis.Analyzer {

    private var pendingTask: Task<List<Barcode>>? = null

    /**
     * The scanner client is created lazily, on the first frame that has an image.
     */
    private val scanner: BarcodeScanner by lazy {
        val scannerOptions = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_CODE_128,
            )
            .build()
        BarcodeScanning.getClient(scannerOptions)
    }

    @WorkerThread
    override fun analyze(proxy: ImageProxy) {
        val image = proxy.image?.let {
            // Passing the rotation lets ML Kit read the frame upright, whatever the device
            // orientation.
            InputImage.fromMediaImage(it, proxy.imageInfo.rotationDegrees)
        } ?: return

        // Each listener closes the proxy itself. Closing it right after process() would release
        // the image buffer while the scanner may still be reading it.
        scanner.process(image)
            .addOnSuccessListener {
                delegate.onBarcodesRetrieved(it)
                proxy.close()
            }
            .addOnFailureListener {
                delegate.onScanFailed(it)
                proxy.close()
            }
    }
}
