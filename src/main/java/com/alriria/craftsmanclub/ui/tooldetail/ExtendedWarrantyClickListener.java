package com.alriria.craftsmanclub.ui.tooldetail;

import android.view.View;

/**
 * Shared click listener for the certificate screen; switching_field, set once at construction,
 * picks the handler.
 */
public final class ExtendedWarrantyClickListener implements View.OnClickListener {
    public final int switching_field;
    public final ExtendedWarrantyCertificateActivity activity;

    public ExtendedWarrantyClickListener(ExtendedWarrantyCertificateActivity extendedWarrantyCertificateActivity, int i) {
        this.switching_field = i;
        this.activity = extendedWarrantyCertificateActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        ExtendedWarrantyCertificateActivity extendedWarrantyCertificateActivity = this.activity;
        switch (i) {
            case 0:
                ExtendedWarrantyCertificateActivity.onShareClick(extendedWarrantyCertificateActivity, view);
                return;
            // Every index except 0 runs the back handler, so a new button needs its own case
            // above.
            default:
                ExtendedWarrantyCertificateActivity.onBackClick(extendedWarrantyCertificateActivity, view);
                return;
        }
    }
}
