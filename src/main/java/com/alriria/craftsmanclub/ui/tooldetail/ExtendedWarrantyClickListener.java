/*
 * Turns a View click into a call on one of two static handlers of
 * ExtendedWarrantyCertificateActivity, passing both the stored activity and the clicked view so
 * one class can serve several buttons.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import android.view.View;

/**
 * Shared click listener for the certificate screen; selector, set once at construction,
 * picks the handler.
 */
public final class ExtendedWarrantyClickListener implements View.OnClickListener {
    public final int selector;
    public final ExtendedWarrantyCertificateActivity activity;

    public ExtendedWarrantyClickListener(ExtendedWarrantyCertificateActivity extendedWarrantyCertificateActivity, int i) {
        this.selector = i;
        this.activity = extendedWarrantyCertificateActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        ExtendedWarrantyCertificateActivity extendedWarrantyCertificateActivity = this.activity;
        // 0 goes to onShareClick; every other selector, such as 1 or 7, falls through to
        // onBackClick.
        switch (i) {
            case 0:
                ExtendedWarrantyCertificateActivity.onShareClick(extendedWarrantyCertificateActivity, view);
                return;
            default:
                ExtendedWarrantyCertificateActivity.onBackClick(extendedWarrantyCertificateActivity, view);
                return;
        }
    }
}
