/*
 * Passes observed values to one of two WhatsYourPhoneFragment handlers, chosen by the int given at
 * construction: 0 for form state, any other value for the enable flag.
 */
package com.alriria.craftsmanclub.ui.registration;

import androidx.lifecycle.Observer;

public final class WhatsYourPhoneObserver implements Observer {
  public final WhatsYourPhoneFragment phoneFragment;

  public WhatsYourPhoneObserver(final WhatsYourPhoneFragment phoneFragment,
      final int selector) {
    this.selector = selector;
    this.phoneFragment = phoneFragment;
  }


  @Override
  public final void onChanged(Object value) {
    // The selector picks which fragment handler receives the value.
    switch (selector) {
      case 0: {
        WhatsYourPhoneFragment.onFormStateChanged(phoneFragment, (WhatsYourPhoneFormState) value);
        break;
      }
      default : {
        // A null value passes the Boolean cast, so this handler can receive null.
        WhatsYourPhoneFragment.onEnableFormChanged(phoneFragment, (Boolean) value);
        break;
      }
    }

  }

  public final int selector;
}
