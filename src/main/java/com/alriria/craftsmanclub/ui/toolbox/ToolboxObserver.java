/*
 * Routes values from an observed source to one of six ToolboxFragment handlers, using the which
 * code given at construction. Perks and toolbox responses each have a separate load and refresh
 * handler, alongside an error string handler and a loading flag handler.
 */
package com.alriria.craftsmanclub.ui.toolbox;

import androidx.lifecycle.Observer;

import com.alriria.craftsmanclub.model.PerksResponse;

public final class ToolboxObserver implements Observer {
    // Selects which fragment handler receives the value
    public final int which;
    public final ToolboxFragment fragment;

    public ToolboxObserver(ToolboxFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // 0 and 2 expect a PerksResponse, 1 and 3 a ToolboxResponse, 4 a String, and any other
        // code a Boolean. So an observer built with which 5 or 99 treats every value as the
        // loading flag. A null value passes every cast and reaches the handler unchanged.
        switch (this.which) {
            case 0:
                ToolboxFragment.onPerksLoaded(this.fragment, (PerksResponse) obj);
                return;
            case 1:
                ToolboxFragment.onToolboxLoaded(this.fragment, (ToolboxResponse) obj);
                return;
            case 2:
                ToolboxFragment.onPerksRefreshed(this.fragment, (PerksResponse) obj);
                return;
            case 3:
                ToolboxFragment.onToolboxRefreshed(this.fragment, (ToolboxResponse) obj);
                return;
            case 4:
                ToolboxFragment.onError(this.fragment, (String) obj);
                return;
            default:
                ToolboxFragment.onLoadingChanged(this.fragment, (Boolean) obj);
                return;
        }
    }
}
