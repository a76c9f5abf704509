package com.belmemex.mobile.scan_barcode

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import com.belmemex.mobile.scan_barcode.scanning.BarCodeAnalyzer
import com.belmemex.mobile.scan_barcode.scanning.BarcodeScanningListener
import com.belmemex.mobile.scan_barcode.scanning.CameraController
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeScanTest {

    @Test
    fun code128FrameIsReadByTheAnalyzer() {
        val frame = File.createTempFile("frame", ".png").apply { deleteOnExit() }
        val bits = Code128Writer().encode("AP-2041-7788", BarcodeFormat.CODE_128, 400, 120)
        val image = BufferedImage(bits.width, bits.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until bits.width) for (y in 0 until bits.height) image.setRGB(x, y, if (bits[x, y]) 0 else 0xFFFFFF)
        ImageIO.write(image, "png", frame)
        System.setProperty(ProcessCameraProvider.FRAME_PROPERTY, frame.path)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // On a device ML Kit's init provider (from its merged manifest) does this at app start.
        MlKitContext.initializeIfNeeded(activity.applicationContext, listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        val viewFinder = PreviewView(activity).also { activity.setContentView(it) }
        var found: List<Barcode> = emptyList()
        val controller = CameraController.Builder(viewFinder)
            .analyzer(BarCodeAnalyzer(object : BarcodeScanningListener {
                override fun onBarcodesRetrieved(barcodes: List<Barcode>) { if (barcodes.isNotEmpty()) found = barcodes }
                override fun onScanFailed(error: Throwable) = throw error
            }))
            .build()
        controller.start()
        val deadline = System.currentTimeMillis() + 10_000
        while (found.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        controller.stop()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("AP-2041-7788", found.first().rawValue)
        assertEquals(Barcode.FORMAT_CODE_128, found.first().format)
    }
}
