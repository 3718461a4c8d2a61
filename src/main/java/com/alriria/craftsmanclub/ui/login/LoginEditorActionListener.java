/*
 * Editor-action listener shared by the login activity, four registration fragments and
 * ComposerView. Each constructor fixes an id from 0 to 5 for its target type. onEditorAction uses
 * that id to cast the stored target and call the matching static handler, and it returns that
 * handler's boolean as the listener's result.
 */
package com.alriria.craftsmanclub.ui.login;

import android.view.KeyEvent;
import android.widget.TextView;

import com.alriria.craftsmanclub.ui.registration.WhatsYourEmailFragment;
import com.alriria.craftsmanclub.ui.registration.WhatsYourNameFragment;
import com.alriria.craftsmanclub.ui.registration.WhatsYourPasswordFragment;
import com.alriria.craftsmanclub.ui.registration.WhatsYourPhoneFragment;
import com.twitter.sdk.android.tweetcomposer.ComposerView;

/** Routes editor actions to the handler of whichever view created it. */
public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
  public final int id;

  /**
   * Held as Object because the six targets share no common type here. It always has the type that
   * the id's constructor accepted.
   */
  public final Object target;

  public LoginEditorActionListener(LoginActivity target) {
    this.id = 0;
    this.target = target;
  }

  public LoginEditorActionListener(WhatsYourEmailFragment target) {
    this.id = 1;
    this.target = target;
  }

  public LoginEditorActionListener(WhatsYourNameFragment target) {
    this.id = 2;
    this.target = target;
  }

  public LoginEditorActionListener(WhatsYourPasswordFragment target) {
    this.id = 3;
    this.target = target;
  }

  public LoginEditorActionListener(WhatsYourPhoneFragment target) {
    this.id = 4;
    this.target = target;
  }

  public LoginEditorActionListener(ComposerView target) {
    this.id = 5;
    this.target = target;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    switch (this.id) {
      default: {
        // Only a ComposerView target reaches here, since id 5 is the single constructor-set id not
        // listed below.
        return ComposerView.b((ComposerView)this.target, textView, actionId, keyEvent);
      }
      case 4: {
        return WhatsYourPhoneFragment.onPhoneEditorAction((WhatsYourPhoneFragment)this.target, textView, actionId, keyEvent);
      }
      case 3: {
        return WhatsYourPasswordFragment.onRepeatPasswordEditorAction((WhatsYourPasswordFragment)this.target, textView, actionId, keyEvent);
      }
      case 2: {
        return WhatsYourNameFragment.onLastNameEditorAction((WhatsYourNameFragment)this.target, textView, actionId, keyEvent);
      }
      case 1: {
        return WhatsYourEmailFragment.onEmailEditorAction((WhatsYourEmailFragment)this.target, textView, actionId, keyEvent);
      }
      case 0: {
        return LoginActivity.onPasswordEditorAction((LoginActivity)this.target, textView, actionId, keyEvent);
      }
    }
  }
}
