/*
 * Feeds observed values to one of two WhatsYourPasswordFragment handlers, picked by the
 * constructor's int: 0 for the form state, any other value for the enable-form flag.
 */
package com.alriria.craftsmanclub.ui.registration;

import androidx.lifecycle.Observer;

public final class WhatsYourPasswordObserver implements Observer {
  public final WhatsYourPasswordFragment passwordFragment;

  public WhatsYourPasswordObserver(final WhatsYourPasswordFragment passwordFragment,
      final int selector) {
    this.selector = selector;
    this.passwordFragment = passwordFragment;
  }


  @Override
  public final void onChanged(Object value) {
    // The selector picks which fragment handler receives the value.
    switch (selector) {
      case 0: {
        WhatsYourPasswordFragment.onFormStateChanged(passwordFragment, (WhatsYourPasswordFormState) value);
        break;
      }
      default : {
        // Every selector except 0 ends here, so a value that is neither null nor a Boolean makes
        // the cast throw a ClassCastException.
        WhatsYourPasswordFragment.observeEnableForm(passwordFragment, (Boolean) value);
        break;
      }
    }

  }

  public final int selector;
}
