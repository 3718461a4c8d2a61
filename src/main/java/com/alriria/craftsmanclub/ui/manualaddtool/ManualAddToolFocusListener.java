/*
 * Forwards focus changes to a handler on one of four screens: onBrandFocusChanged of
 * ManualAddTool, or the email, repeat-password or phone handler of the registration fragments.
 * Each constructor overload sets caseIndex from the type of its target, and both fields are final,
 * so the cast in onFocusChange always matches the object stored.
 */
package com.alriria.craftsmanclub.ui.manualaddtool;

import android.view.View;

import com.alriria.craftsmanclub.ui.registration.WhatsYourEmailFragment;
import com.alriria.craftsmanclub.ui.registration.WhatsYourPasswordFragment;
import com.alriria.craftsmanclub.ui.registration.WhatsYourPhoneFragment;

public final class ManualAddToolFocusListener implements View.OnFocusChangeListener {
  // Set by the constructor from the type of the target.
  public final int caseIndex;

  /**
   * Declared as Object so that all four target types fit, and cast back according to caseIndex.
   */
  public final Object target;

  public ManualAddToolFocusListener(ManualAddTool target) {
    this.caseIndex = 0;
    this.target = target;
  }

  public ManualAddToolFocusListener(WhatsYourEmailFragment target) {
    this.caseIndex = 1;
    this.target = target;
  }

  public ManualAddToolFocusListener(WhatsYourPasswordFragment target) {
    this.caseIndex = 2;
    this.target = target;
  }

  public ManualAddToolFocusListener(WhatsYourPhoneFragment target) {
    this.caseIndex = 3;
    this.target = target;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    // caseIndex is always 0 to 3, so only the phone fragment reaches the default branch.
    switch (caseIndex) {
      case 0:
        ManualAddTool.onBrandFocusChanged((ManualAddTool)target, view, hasFocus);
        break;
      case 1:
        WhatsYourEmailFragment.onEmailFocusChanged((WhatsYourEmailFragment)target, view, hasFocus);
        break;
      case 2:
        WhatsYourPasswordFragment.onRepeatPasswordFocusChanged((WhatsYourPasswordFragment)target, view, hasFocus);
        break;
      default:
        WhatsYourPhoneFragment.onPhoneFocusChange((WhatsYourPhoneFragment)target, view, hasFocus);
        break;
    }
  }
}
