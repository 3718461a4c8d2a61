/*
 * Feeds three LiveData streams of the certificate screen into ExtendedWarrantyCertificateActivity;
 * the selector given at construction fixes which static handler, and which cast of the value,
 * every later onChanged call uses.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import androidx.lifecycle.Observer;

public final class ExtendedWarrantyObserver implements Observer {
    public final int selector;
    public final ExtendedWarrantyCertificateActivity activity;

    public ExtendedWarrantyObserver(ExtendedWarrantyCertificateActivity extendedWarrantyCertificateActivity, int i) {
        this.selector = i;
        this.activity = extendedWarrantyCertificateActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        ExtendedWarrantyCertificateActivity extendedWarrantyCertificateActivity = this.activity;
        // 0 casts to Boolean for onLoadingChanged, 1 to Integer for onServerError, and any other
        // selector to Boolean for onFileReady; a value of the wrong type throws
        // ClassCastException, while null passes each cast.
        switch (i) {
            case 0:
                ExtendedWarrantyCertificateActivity.onLoadingChanged(extendedWarrantyCertificateActivity, (Boolean) obj);
                return;
            case 1:
                ExtendedWarrantyCertificateActivity.onServerError(extendedWarrantyCertificateActivity, (Integer) obj);
                return;
            default:
                ExtendedWarrantyCertificateActivity.onFileReady(extendedWarrantyCertificateActivity, (Boolean) obj);
                return;
        }
    }
}
