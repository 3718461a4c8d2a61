/*
 * Sends a click to one MainActivity static handler chosen by the kind given at construction: 0
 * hamburger, 1 terms, 2 privacy, 3 email us, 4 sign out, 5 FAQ, and any other value settings.
 */
package com.alriria.craftsmanclub.ui.activitymain;

import android.view.View;

public final class MainActivityOnClickListener implements View.OnClickListener {
  // Selects which MainActivity handler receives the click.
  public final int kind;

  public final MainActivity activity;

  public MainActivityOnClickListener(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch(kind) {
      case 0: {
          MainActivity.onHamburgerClicked(this.activity, view);
          break;
      }
      case 1: {
          MainActivity.onTermsClicked(this.activity, view);
          break;
      }
      case 2: {
          MainActivity.onPrivacyClicked(this.activity, view);
          break;
      }
      case 3: {
          MainActivity.onEmailUsClicked(this.activity, view);
          break;
      }
      case 4: {
          MainActivity.onSignOutClicked(this.activity, view);
          break;
      }
      case 5: {
          MainActivity.onFaqClicked(this.activity, view);
          break;
      }
      // Every kind outside 0 to 5, negatives included, opens settings, so no kind value is ever
      // rejected.
      default: {
          MainActivity.onSettingsClicked(this.activity, view);
          break;
      }
    }
  }
}
