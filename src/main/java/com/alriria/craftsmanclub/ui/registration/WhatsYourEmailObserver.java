/*
 * Forwards observed values to one of two WhatsYourEmailFragment handlers, picked by the int given
 * at construction: 0 for form state, any other value for the enable flag.
 */
package com.alriria.craftsmanclub.ui.registration;

import androidx.lifecycle.Observer;

public final class WhatsYourEmailObserver implements Observer {
  public final WhatsYourEmailFragment emailFragment;

  public WhatsYourEmailObserver(final WhatsYourEmailFragment emailFragment,
      final int selector) {
    this.selector = selector;
    this.emailFragment = emailFragment;
  }


  @Override
  public final void onChanged(Object value) {
    // The selector picks which fragment handler receives the value.
    switch (selector) {
      case 0: {
        WhatsYourEmailFragment.onFormStateChanged(emailFragment, (WhatsYourEmailFormState) value);
        break;
      }
      default : {
        // A null value passes the Boolean cast, so the handler can receive null.
        WhatsYourEmailFragment.onEnableFormChanged(emailFragment, (Boolean) value);
        break;
      }
    }

  }

  public final int selector;
}
