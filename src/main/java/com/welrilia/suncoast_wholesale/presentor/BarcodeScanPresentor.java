/*
 * Callback pair for barcode verification: a BarcodeResult on success, a message on failure.
 */
package com.welrilia.suncoast_wholesale.presentor;

import com.welrilia.suncoast_wholesale.model.BarcodeResult;

public interface BarcodeScanPresentor {
    void onVerifyBarcodeSuccess(BarcodeResult barcodeResult);
    void onVerifyBarcodeFailure(String message);
}
