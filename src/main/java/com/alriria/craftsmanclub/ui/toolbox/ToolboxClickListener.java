package com.alriria.craftsmanclub.ui.toolbox;

import android.view.View;

public final class ToolboxClickListener implements View.OnClickListener {
    // Selects which fragment handler receives the click
    public final int which;
    public final ToolboxFragment fragment;

    public ToolboxClickListener(ToolboxFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Values 0 to 2 map to add tool, view all perks and the all-tools tab. Every other value,
        // negatives included, triggers onPoweredUpTabClick.
        switch (this.which) {
            case 0:
                ToolboxFragment.onAddToolClick(this.fragment, view);
                return;
            case 1:
                ToolboxFragment.onViewAllPerksClick(this.fragment, view);
                return;
            case 2:
                ToolboxFragment.onAllToolsTabClick(this.fragment, view);
                return;
            default:
                ToolboxFragment.onPoweredUpTabClick(this.fragment, view);
                return;
        }
    }
}
