/*
 * Click listener that sends each click to a static HomeFragment handler: id 0 goes to
 * handlePerksClick.
 */
package com.alriria.craftsmanclub.ui.home;

import android.view.View;

/** Routes clicks to one of the fragment's handlers, chosen by id. */
public final class HomeClickListener implements View.OnClickListener {
  public final int id;

  public final HomeFragment fragment;

  public HomeClickListener(HomeFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Only 0 is matched; every other id opens the user manuals.
    switch (this.id) {
      default: {
        HomeFragment.openUserManuals(this.fragment, view);
        return;
      }
      case 0: {
        HomeFragment.handlePerksClick(this.fragment, view);
        return;
      }
    }
  }
}
