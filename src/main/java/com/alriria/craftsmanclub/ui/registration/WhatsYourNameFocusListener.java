/*
 * Dispatches focus changes to one of two WhatsYourNameFragment handlers, picked by the
 * constructor's int: 0 for first name, any other value for last name.
 */
package com.alriria.craftsmanclub.ui.registration;

import android.view.View;

public final class WhatsYourNameFocusListener implements View.OnFocusChangeListener {
  public final WhatsYourNameFragment nameFragment;

  public WhatsYourNameFocusListener(final WhatsYourNameFragment nameFragment,
      final int selector) {
    this.selector = selector;
    this.nameFragment = nameFragment;
  }


  @Override
  public final void onFocusChange(View view, boolean focus) {
    // The selector picks which fragment handler receives the focus change.
    switch (selector) {
      case 0: {
        // The focus flag is passed through unchanged, so this handler also runs when the view
        // gains focus, not only when it loses it.
        WhatsYourNameFragment.onFirstNameFocusLost(nameFragment, view, focus);
        break;
      }
      default : {
        WhatsYourNameFragment.onLastNameFocusLost(nameFragment, view, focus);
        break;
      }
    }

  }

  public final int selector;
}
