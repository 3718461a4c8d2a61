package com.alriria.craftsmanclub.ui.usnsuccesscan;

import android.view.View;

// Routes a click to the fragment handler chosen by action.
public final class ScanSuccessClickListener implements View.OnClickListener {
    public final int action;
    public final ScanSuccessFragment fragment;

    /**
     * The fragment comes first and the action code second, unlike the field order.
     */
    public ScanSuccessClickListener(ScanSuccessFragment scanSuccessFragment, int n) {
        this.action = n;
        this.fragment = scanSuccessFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 to 3 are matched; any other value, including negatives, goes to the purchase-date
        // handler, so a new action needs its own case.
        switch (this.action) {
            case 0: {
                ScanSuccessFragment.onAddToolClick(this.fragment, view);
                return;
            }
            case 1: {
                ScanSuccessFragment.onOwnershipInfoClick(this.fragment, view);
                return;
            }
            case 2: {
                ScanSuccessFragment.onBackClick(this.fragment, view);
                return;
            }
            case 3: {
                ScanSuccessFragment.onCancelClick(this.fragment, view);
                return;
            }
            default: {
                ScanSuccessFragment.onPurchaseDateClick(this.fragment, view);
                return;
            }
        }
    }
}
