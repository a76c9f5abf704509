/*
 * Callbacks through which the analyzer reports each frame's barcodes or its scan error.
 */
package com.belmemex.mobile.scan_barcode.scanning

import com.google.mlkit.vision.barcode.common.Barcode

interface BarcodeScanningListener {
    fun onBarcodesRetrieved(barcodes: List<Barcode>)
    fun onScanFailed(error: Throwable)
}
