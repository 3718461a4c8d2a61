/*
 * Click listener that carries a Thing along with ToolDetailActivity, so each handler receives the
 * item captured at construction together with the clicked view.
 */
package com.alriria.craftsmanclub.ui.tooldetail;

import android.view.View;

import com.alriria.craftsmanclub.model.Thing;

public final class ToolDetailItemClickListener implements View.OnClickListener {
    public final Thing thing;
    /**
     * 0 calls onPowerUpButtonClick; any other value calls onPowerUpConfirmed, both with the same
     * stored thing, whose reference is fixed when the listener is built.
     */
    public final int selector;
    public final ToolDetailActivity activity;

    public ToolDetailItemClickListener(ToolDetailActivity toolDetailActivity, Thing thing, int i) {
        this.selector = i;
        this.activity = toolDetailActivity;
        this.thing = thing;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        ToolDetailActivity toolDetailActivity = this.activity;
        Thing thing = this.thing;
        switch (i) {
            case 0:
                ToolDetailActivity.onPowerUpButtonClick(toolDetailActivity, thing, view);
                return;
            default:
                ToolDetailActivity.onPowerUpConfirmed(toolDetailActivity, thing, view);
                return;
        }
    }
}
