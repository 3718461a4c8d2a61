/*
 * Forwards clicks on ToolManualActivity's views to its static handlers, passing the stored
 * activity and the clicked view.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import android.view.View;

/**
 * selector 0 runs the back handler; every non-zero value, including negatives, runs the
 * action handler.
 */
public final class ToolManualClickListener implements View.OnClickListener {
    public final int selector;
    /**
     * Held as a strong reference for the listener's lifetime, so the activity stays reachable as
     * long as any view keeps this listener.
     */
    public final ToolManualActivity activity;

    public ToolManualClickListener(ToolManualActivity toolManualActivity, int i) {
        this.selector = i;
        this.activity = toolManualActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        ToolManualActivity toolManualActivity = this.activity;
        // The handler reached by every non-zero selector is onShareClick.
        switch (i) {
            case 0:
                ToolManualActivity.onBackClick(toolManualActivity, view);
                return;
            default:
                ToolManualActivity.onShareClick(toolManualActivity, view);
                return;
        }
    }
}
