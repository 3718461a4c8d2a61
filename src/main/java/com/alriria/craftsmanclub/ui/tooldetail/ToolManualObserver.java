/*
 * Passes values from two LiveData streams to ToolManualActivity: a loading flag to
 * onLoadingChanged or a File to onFileLoaded, chosen by the selector set at construction.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import androidx.lifecycle.Observer;

import java.io.File;

public final class ToolManualObserver implements Observer {
    public final int selector;
    public final ToolManualActivity activity;

    public ToolManualObserver(ToolManualActivity toolManualActivity, int i) {
        this.selector = i;
        this.activity = toolManualActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        ToolManualActivity toolManualActivity = this.activity;
        // Only 0 takes the Boolean path; every other selector casts to File, so a Boolean routed
        // there throws ClassCastException.
        switch (i) {
            case 0:
                ToolManualActivity.onLoadingChanged(toolManualActivity, (Boolean) obj);
                return;
            default:
                ToolManualActivity.onFileLoaded(toolManualActivity, (File) obj);
                return;
        }
    }
}
