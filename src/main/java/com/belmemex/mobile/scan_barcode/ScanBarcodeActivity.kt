/*
 * Shows a camera preview, scans a barcode and returns its raw value to the caller as an activity
 * result. Each onStart checks the camera permission and asks for it through request() when it is
 * missing. Once the permission is granted, startPreview builds a CameraController fed by a
 * BarCodeAnalyzer that calls back into this activity. The first non-empty list of barcodes stops
 * the camera, vibrates, puts the first value under BARCODE_RESULT and finishes with RESULT_OK.
 * onStop stops the camera and drops the controller, so the next onStart builds a fresh one.
 */
package com.belmemex.mobile.scan_barcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.mlkit.vision.barcode.common.Barcode
import com.belmemex.mobile.core.permissions.request
import com.belmemex.mobile.core.sendHapticFeedBack
import com.belmemex.mobile.scan_barcode.databinding.ActivityBarcodeScanBinding
import com.belmemex.mobile.scan_barcode.scanning.BarCodeAnalyzer
import com.belmemex.mobile.scan_barcode.scanning.BarcodeScanningListener
import com.belmemex.mobile.scan_barcode.scanning.CameraController
import dagger.hilt.android.AndroidEntryPoint
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

@AndroidEntryPoint
class ScanBarcodeActivity: Hilt_ScanBarcodeActivity(), BarcodeScanningListener,
    EasyPermissions.PermissionCallbacks {

    private lateinit var binding: ActivityBarcodeScanBinding

    /**
     * Null means there is no camera session; startPreview relies on this so that onStart and the
     * permission callback never build a second controller.
     */
    private var controller: CameraController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarcodeScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        checkForCameraPermissions()
    }

    override fun onStop() {
        super.onStop()
        // Clearing the reference after stopping lets onStart build a new controller when the
        // screen comes back.
        stopCamera {
            controller = null
        }
    }

    /**
     * The action runs even when no controller exists. CameraController.stop only queues the unbind
     * on the provider executor, so the action can run before the camera is actually unbound.
     */
    private fun stopCamera(action: () -> Unit = {}) {
        controller?.stop()
        action()
    }

    private fun checkForCameraPermissions() {
        if (EasyPermissions.hasPermissions(this, CAMERA_PERMISSION)) {
            startPreview()
        } else {
            showPermissionRequest()
        }
    }

    private fun showPermissionRequest() {
        request(
            arrayOf(CAMERA_PERMISSION),
            PERMISSION_REQUEST_CODE,
            getString(R.string.cameraRational)
        )
    }

    private fun startPreview() {
        // Guard: a second call, such as onPermissionsGranted after onStart, leaves the running
        // camera alone.
        if (controller != null) return

        controller = CameraController.Builder(binding.scanningViewFinder)
            .analyzer(
                BarCodeAnalyzer(this)
            )
            .build()
            .also {
                it.start()
            }
    }

    private fun handleBarcodeData(barcodes: List<Barcode>) {
        Timber.d("BARCODES $barcodes")
        val returnIntent = Intent()
        // Only the first barcode's value is returned; the rest only appear in the log above.
        // first() cannot throw here because onBarcodesRetrieved passes only non-empty lists.
        returnIntent.putExtra(BARCODE_RESULT, barcodes.first().rawValue)

        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onBarcodesRetrieved(barcodes: List<Barcode>) {
        // Frames with no barcode arrive as empty lists; ignoring them keeps the camera scanning.
        if (barcodes.isNotEmpty()) {
            stopCamera {
                sendHapticFeedBack(duration = 500L)
                handleBarcodeData(barcodes)
            }
        }
    }

    override fun onScanFailed(error: Throwable) {
        handleError(error = error)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        startPreview()
    }

    /**
     * A denial ends the screen with RESULT_CANCELED and no data, so callers must treat a missing
     * BARCODE_RESULT as no scan.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        /**
         * Both launchers use this request code, and callers match on it in onActivityResult before
         * reading BARCODE_RESULT.
         */
        const val BARCODE_REQUEST_CODE = 9002
        const val BARCODE_RESULT = "result:barcode"
        private const val PERMISSION_REQUEST_CODE = 10245
        private const val CAMERA_PERMISSION = Manifest.permission.CAMERA

        /**
         * The result arrives in the activity's onActivityResult with BARCODE_REQUEST_CODE.
         */
        @JvmStatic
        fun launchForResult(activity: Activity) {
            val intent = Intent(activity, ScanBarcodeActivity::class.java)
            activity.startActivityForResult(intent, BARCODE_REQUEST_CODE)
        }

        /**
         * The result goes to the fragment's onActivityResult.
         */
        @Suppress("Deprecation")
        @JvmStatic
        fun launchForResult(activity: Activity, fragment: Fragment) {
            val intent = Intent(activity, ScanBarcodeActivity::class.java)
            fragment.startActivityForResult(intent, BARCODE_REQUEST_CODE)
        }
    }
}
