/*
 * Checked-change listener shared by four screens. Each constructor records the screen it was built
 * for, as an id from 0 to 3, together with the screen itself. onCheckedChanged casts the stored
 * target back to that type and calls its static handler with the button and its new checked state.
 */
package com.alriria.craftsmanclub.ui.login;

import android.widget.CompoundButton;

import com.alriria.craftsmanclub.ui.registration.WhatsYourEmailFragment;
import com.alriria.craftsmanclub.ui.registration.WhatsYourPhoneFragment;
import com.alriria.craftsmanclub.ui.settings.DeleteAccountBottomSheetFragment;

/** Routes checked changes to the handler of whichever screen created it. */
public final class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final int id;

  /**
   * Typed as Object because four unrelated classes share this listener; the id kept beside it is
   * what makes the casts in onCheckedChanged match.
   */
  public final Object target;

  public LoginCheckedChangeListener(LoginActivity target) {
    this.id = 0;
    this.target = target;
  }

  public LoginCheckedChangeListener(WhatsYourEmailFragment target) {
    this.id = 1;
    this.target = target;
  }

  public LoginCheckedChangeListener(WhatsYourPhoneFragment target) {
    this.id = 2;
    this.target = target;
  }

  public LoginCheckedChangeListener(DeleteAccountBottomSheetFragment target) {
    this.id = 3;
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    switch (this.id) {
      default: {
        // Reached only for id 3, the one value left, since ids are set only by the constructors.
        DeleteAccountBottomSheetFragment.onConfirmCheckChanged((DeleteAccountBottomSheetFragment)this.target, compoundButton, isChecked);
        return;
      }
      case 2: {
        WhatsYourPhoneFragment.onTouCheckedChanged((WhatsYourPhoneFragment)this.target, compoundButton, isChecked);
        return;
      }
      case 1: {
        WhatsYourEmailFragment.onOptInChecked((WhatsYourEmailFragment)this.target, compoundButton, isChecked);
        return;
      }
      case 0: {
        LoginActivity.onTouCheckedChanged((LoginActivity)this.target, compoundButton, isChecked);
        return;
      }
    }
  }
}
