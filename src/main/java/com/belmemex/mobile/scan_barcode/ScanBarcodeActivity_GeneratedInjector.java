/*
 * Member-injection entry point a Dagger component uses for ScanBarcodeActivity.
 */
package com.belmemex.mobile.scan_barcode;

public interface ScanBarcodeActivity_GeneratedInjector {
  void injectScanBarcodeActivity(ScanBarcodeActivity scanBarcodeActivity);
}
