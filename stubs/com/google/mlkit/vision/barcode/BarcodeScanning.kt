/*
 * Stand-in for ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning): its barcode engine is
 * a native library that can't run here, so the scanner it hands out decodes with ZXing instead.
 * It reads the luminance of the InputImage (a YUV_420_888 or JPEG media image, an NV21/YV12
 * buffer or a bitmap), looks for the formats the options ask for and answers with the barcodes
 * found (an empty list when there are none), as a completed Task.
 */
package com.google.mlkit.vision.barcode

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import java.nio.ByteBuffer

object BarcodeScanning {

    @JvmStatic
    fun getClient(): BarcodeScanner = ZxingBarcodeScanner(Barcode.FORMAT_ALL_FORMATS)

    // zza() is where BarcodeScannerOptions keeps the format mask it was built with.
    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = ZxingBarcodeScanner(options.zza())

    private val FORMATS = mapOf(
        Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128,
        Barcode.FORMAT_CODE_39 to BarcodeFormat.CODE_39,
        Barcode.FORMAT_CODE_93 to BarcodeFormat.CODE_93,
        Barcode.FORMAT_CODABAR to BarcodeFormat.CODABAR,
        Barcode.FORMAT_DATA_MATRIX to BarcodeFormat.DATA_MATRIX,
        Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13,
        Barcode.FORMAT_EAN_8 to BarcodeFormat.EAN_8,
        Barcode.FORMAT_ITF to BarcodeFormat.ITF,
        Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE,
        Barcode.FORMAT_UPC_A to BarcodeFormat.UPC_A,
        Barcode.FORMAT_UPC_E to BarcodeFormat.UPC_E,
        Barcode.FORMAT_PDF417 to BarcodeFormat.PDF_417,
        Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC,
    )

    private class ZxingBarcodeScanner(formatMask: Int) : BarcodeScanner {
        private val hints = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to FORMATS.filterKeys {
                formatMask == Barcode.FORMAT_ALL_FORMATS || formatMask and it != 0
            }.values.toList(),
            DecodeHintType.TRY_HARDER to true
        )

        // Neither this nor the other overloads read the rotation, so coordinates refer to the
        // unrotated frame; ML Kit reports them for the image turned upright.
        override fun process(image: InputImage): Task<List<Barcode>> = decode {
            val media = image.mediaImage
            val bitmap = image.bitmapInternal
            val buffer = image.byteBuffer
            when {
                media != null -> luminance(media)
                bitmap != null -> luminance(bitmap)
                buffer != null -> luminance(buffer, image.width, image.height)
                else -> null
            }
        }

        override fun process(image: MlImage): Task<List<Barcode>> =
            Tasks.forException(UnsupportedOperationException("MlImage input is not read by this stand-in"))

        override fun process(bitmap: Bitmap, rotationDegrees: Int): Task<List<Barcode>> = decode { luminance(bitmap) }

        override fun process(image: Image, rotationDegrees: Int): Task<List<Barcode>> = decode { luminance(image) }

        override fun process(image: Image, rotationDegrees: Int, matrix: Matrix): Task<List<Barcode>> =
            decode { luminance(image) }

        override fun process(buffer: ByteBuffer, width: Int, height: Int, rotationDegrees: Int, format: Int): Task<List<Barcode>> =
            decode { luminance(buffer, width, height) }

        override fun getDetectorType(): Int = Detector.TYPE_BARCODE_SCANNING

        override fun getOptionalFeatures(): Array<Feature> = emptyArray()

        // Does nothing, so the scanner keeps working after close; ML Kit's scanner fails calls
        // made after it is closed.
        override fun close() = Unit

        // Decoding runs on the calling thread before the Task is returned, while ML Kit's scanner
        // decodes on a background executor.
        private fun decode(source: () -> LuminanceSource?): Task<List<Barcode>> = try {
            val luminance = source() ?: throw IllegalArgumentException("No image data")
            val results = try {
                GenericMultipleBarcodeReader(MultiFormatReader())
                    .decodeMultiple(BinaryBitmap(HybridBinarizer(luminance)), hints)
            } catch (e: NotFoundException) {
                emptyArray()
            }
            Tasks.forResult(results.map { Barcode(ResultSource(it)) })
        } catch (e: Exception) {
            Tasks.forException(e)
        }

        // JPEG media images arrive in InputImage as bitmaps; here a media image is YUV: plane 0
        // is the luminance.
        private fun luminance(image: Image): LuminanceSource {
            val plane = image.planes[0]
            val data = plane.buffer.duplicate().let { b -> ByteArray(b.remaining()).also { b.get(it) } }
            return PlanarYUVLuminanceSource(data, plane.rowStride, data.size / plane.rowStride, 0, 0, image.width, image.height, false)
        }

        private fun luminance(bitmap: Bitmap): LuminanceSource {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            return RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        }

        // NV21 and YV12 both start with the full-size luminance plane.
        private fun luminance(buffer: ByteBuffer, width: Int, height: Int): LuminanceSource {
            val data = ByteArray(width * height)
            buffer.duplicate().apply { rewind() }.get(data)
            return PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
        }
    }

    private class ResultSource(private val result: Result) : BarcodeSource {
        private val points = result.resultPoints.orEmpty().filterNotNull()
            .map { Point(it.x.toInt(), it.y.toInt()) }

        override fun getFormat(): Int =
            FORMATS.entries.firstOrNull { it.value == result.barcodeFormat }?.key ?: Barcode.FORMAT_UNKNOWN
        /**
         * Every result is TEXT and the structured getters below always return null, unlike ML Kit,
         * which parses URL, Wi-Fi, contact and other payloads.
         */
        override fun getValueType(): Int = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = if (points.isEmpty()) null else Rect(
            points.minOf { it.x }, points.minOf { it.y }, points.maxOf { it.x }, points.maxOf { it.y }
        )
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue(): String = result.text
        override fun getRawValue(): String = result.text
        override fun getRawBytes(): ByteArray? = result.rawBytes
        /**
         * Gives ZXing's result points, whose number and meaning vary by format (finder centres for
         * QR, two ends for 1D codes), not ML Kit's four corners, so the bounding box above can lie
         * inside the code.
         */
        override fun getCornerPoints(): Array<Point> = points.toTypedArray()
    }
}
