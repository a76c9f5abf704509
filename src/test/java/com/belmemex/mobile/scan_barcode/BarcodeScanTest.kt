/*
 * Draws a CODE_128 barcode into a PNG, points the camera provider at that file through a system
 * property, and checks that the scan screen finishes with the encoded value. The camera permission
 * is granted before the activity is built, so scanning can begin at once.
 */
package com.belmemex.mobile.scan_barcode

import android.Manifest
import android.app.Activity
import androidx.camera.lifecycle.ProcessCameraProvider
import com.belmemex.mobile.start.AppRun
import com.belmemex.mobile.start.StartHost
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

/** The scan screen with the camera stand-in showing a CODE_128 pass barcode: it returns the value. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartHost::class)
class BarcodeScanTest {

    @Test
    fun scannedCode128ReturnsItsValue() {
        val frame = File.createTempFile("frame", ".png").apply { deleteOnExit() }
        val bits = Code128Writer().encode("AP-2041-7788", BarcodeFormat.CODE_128, 400, 120)
        val image = BufferedImage(bits.width, bits.height, BufferedImage.TYPE_INT_RGB)
        // Set bits are bars and become black, the rest white, giving the reader full contrast.
        for (x in 0 until bits.width) for (y in 0 until bits.height) image.setRGB(x, y, if (bits[x, y]) 0 else 0xFFFFFF)
        ImageIO.write(image, "png", frame)
        // The property is set before the scan screen is built, since its camera starts with it.
        System.setProperty(ProcessCameraProvider.FRAME_PROPERTY, frame.path)
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.CAMERA)

        val scan = Robolectric.buildActivity(ScanBarcodeActivity::class.java).setup().get()
        // The screen finishes itself once it has read a barcode.
        AppRun.until(what = "scan result") { scan.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("AP-2041-7788", shadowOf(scan).resultIntent.getStringExtra(ScanBarcodeActivity.BARCODE_RESULT))
    }
}
