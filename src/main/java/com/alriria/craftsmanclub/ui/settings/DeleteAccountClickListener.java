/*
 * Routes a click to one of two static handlers of DeleteAccountBottomSheetFragment, passing the
 * stored fragment together with the clicked view.
 */
package com.alriria.craftsmanclub.ui.settings;

import android.view.View;

// Dispatches clicks to the fragment's handlers, chosen by action index.
public final class DeleteAccountClickListener implements View.OnClickListener {
    public final DeleteAccountBottomSheetFragment fragment;
    public final int clickAction;

    public DeleteAccountClickListener(DeleteAccountBottomSheetFragment fragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (clickAction) {
            case 0: DeleteAccountBottomSheetFragment.onCloseBannerClick(fragment, v); return;
            // Any action other than 0 lands here, so clickAction 1 and clickAction 5 both reach
            // onCancelClick.
            default: DeleteAccountBottomSheetFragment.onCancelClick(fragment, v); return;
        }
    }
}
