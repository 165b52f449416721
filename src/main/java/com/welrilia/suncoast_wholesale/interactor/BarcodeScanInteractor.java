/*
 * Declares one request: look up a scanned barcode and report the outcome to the given
 * BarcodeScanPresentor.
 */
package com.welrilia.suncoast_wholesale.interactor;

import android.app.Activity;

import com.welrilia.suncoast_wholesale.model.BarcodeScanInputParam;
import com.welrilia.suncoast_wholesale.presentor.BarcodeScanPresentor;

public interface BarcodeScanInteractor {
    void onBarcodeScan(Activity activity, BarcodeScanInputParam mBarcodeScanInputParam, BarcodeScanPresentor barcodeScanPresentor);
}
