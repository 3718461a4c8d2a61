/*
 * Routes clicks from ToolDetailActivity's views to twelve static handlers on that activity, so one
 * class serves every button. The int passed at construction is kept final, so each listener
 * instance stays bound to one handler for its whole life; the activity and the clicked view are
 * passed on unchanged.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import android.view.View;

public final class ToolDetailClickListener implements View.OnClickListener {
    /**
     * Values 0 through 10 pick a named handler; anything else, including 11 and negatives, reaches
     * onPurchaseDateClick.
     */
    public final int selector;
    public final ToolDetailActivity activity;

    public ToolDetailClickListener(ToolDetailActivity toolDetailActivity, int i) {
        this.selector = i;
        this.activity = toolDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        ToolDetailActivity toolDetailActivity = this.activity;
        // Cases match by exact value, so renumbering a case changes the meaning of every listener
        // built with that number; for example selector 4 calls onCalendarClick while 10 calls
        // onCalendarDetailClick.
        switch (i) {
            case 0:
                ToolDetailActivity.onEligibleLearnMoreClick(toolDetailActivity, view);
                return;
            case 1:
                ToolDetailActivity.onExtendedWarrantyClick(toolDetailActivity, view);
                return;
            case 2:
                ToolDetailActivity.onLearnMoreClick(toolDetailActivity, view);
                return;
            case 3:
                ToolDetailActivity.onSerialInfoClick(toolDetailActivity, view);
                return;
            case 4:
                ToolDetailActivity.onCalendarClick(toolDetailActivity, view);
                return;
            case 5:
                ToolDetailActivity.onOwnershipClick(toolDetailActivity, view);
                return;
            case 6:
                ToolDetailActivity.onBackClick(toolDetailActivity, view);
                return;
            case 7:
                ToolDetailActivity.onMenuClick(toolDetailActivity, view);
                return;
            case 8:
                ToolDetailActivity.onEditSerialClick(toolDetailActivity, view);
                return;
            case 9:
                ToolDetailActivity.onAddSerialClick(toolDetailActivity, view);
                return;
            case 10:
                ToolDetailActivity.onCalendarDetailClick(toolDetailActivity, view);
                return;
            default:
                ToolDetailActivity.onPurchaseDateClick(toolDetailActivity, view);
                return;
        }
    }
}
