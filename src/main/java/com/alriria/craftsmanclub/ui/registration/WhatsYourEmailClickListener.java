/*
 * Routes clicks from one listener class to one of two WhatsYourEmailFragment handlers, chosen by
 * the selector passed at construction.
 */
package com.alriria.craftsmanclub.ui.registration;

import android.view.View;

public final class WhatsYourEmailClickListener implements View.OnClickListener {
  public final WhatsYourEmailFragment emailFragment;

  public WhatsYourEmailClickListener(final WhatsYourEmailFragment emailFragment,
      final int selector) {
    this.selector = selector;
    this.emailFragment = emailFragment;
  }


  @Override
  public final void onClick(View view) {
    // The selector picks which fragment handler receives the click.
    switch (selector) {
      case 0: {
        WhatsYourEmailFragment.onContinueClicked(emailFragment, view);
        break;
      }
      // Any selector besides 0, negative values included, sends the click to the sign-in handler.
      default : {
        WhatsYourEmailFragment.onSignInClicked(emailFragment, view);
        break;
      }
    }

  }

  public final int selector;
}
