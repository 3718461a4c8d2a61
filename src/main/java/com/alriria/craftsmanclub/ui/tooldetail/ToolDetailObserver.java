/*
 * Delivers five LiveData streams of the tool detail screen to ToolDetailActivity's static
 * handlers, casting each value to the type its handler takes.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import androidx.lifecycle.Observer;

import com.alriria.craftsmanclub.model.Thing;

import kotlin.Pair;

public final class ToolDetailObserver implements Observer {
    public final int selector;
    public final ToolDetailActivity activity;

    public ToolDetailObserver(ToolDetailActivity toolDetailActivity, int i) {
        this.selector = i;
        this.activity = toolDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        ToolDetailActivity toolDetailActivity = this.activity;
        // 0 expects a Thing, 1 a String, 2 a Pair for onPowerUpResult, 3 a Boolean, and any other
        // selector a Pair for onShowManualEvent; casts to the raw Pair do not check its element
        // types, so a Pair with unexpected contents is not caught here.
        switch (i) {
            case 0:
                ToolDetailActivity.onToolChanged(toolDetailActivity, (Thing) obj);
                return;
            case 1:
                ToolDetailActivity.onServerError(toolDetailActivity, (String) obj);
                return;
            case 2:
                ToolDetailActivity.onPowerUpResult(toolDetailActivity, (Pair) obj);
                return;
            case 3:
                ToolDetailActivity.onLoadingChanged(toolDetailActivity, (Boolean) obj);
                return;
            default:
                ToolDetailActivity.onShowManualEvent(toolDetailActivity, (Pair) obj);
                return;
        }
    }
}
