/*
 * Sends observed values to one of two WhatsYourNameFragment handlers, chosen by the int fixed at
 * construction: 0 applies a form state, any other value updates the enable flag.
 */
package com.alriria.craftsmanclub.ui.registration;

import androidx.lifecycle.Observer;

public final class WhatsYourNameObserver implements Observer {
  public final WhatsYourNameFragment nameFragment;

  public WhatsYourNameObserver(final WhatsYourNameFragment nameFragment,
      final int selector) {
    this.selector = selector;
    this.nameFragment = nameFragment;
  }


  @Override
  public final void onChanged(Object value) {
    // The selector picks which fragment handler receives the value.
    switch (selector) {
      case 0: {
        WhatsYourNameFragment.applyFormState(nameFragment, (WhatsYourNameFormState) value);
        break;
      }
      default : {
        // An unexpected selector with a non-Boolean value throws a ClassCastException at this
        // cast.
        WhatsYourNameFragment.onEnableFormChanged(nameFragment, (Boolean) value);
        break;
      }
    }

  }

  public final int selector;
}
