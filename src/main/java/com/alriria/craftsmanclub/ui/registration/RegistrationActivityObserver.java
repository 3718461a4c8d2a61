/*
 * Lets one androidx Observer class serve four RegistrationActivity callbacks, picked by an integer
 * fixed at construction: form progress, form enabled, registration result, or an analytics error
 * map.
 */
package com.alriria.craftsmanclub.ui.registration;

import androidx.lifecycle.Observer;

import java.util.Map;

public final class RegistrationActivityObserver implements Observer {
  public final RegistrationActivity activity;

  public RegistrationActivityObserver(final RegistrationActivity activity,
      final int selector) {
    this.selector = selector;
    this.activity = activity;
  }


  @Override
  public final void onChanged(Object value) {
    // The selector picks which activity handler receives the value.
    switch (selector) {
      case 0: {
        RegistrationActivity.onFormProgressChanged(activity, (RegistrationViewModel.RegistrationFormProgress) value);
        break;
      }
      case 1: {
        RegistrationActivity.onFormEnabledChanged(activity, (Boolean) value);
        break;
      }
      case 2: {
        RegistrationActivity.onRegistrationResult(activity, (RegistrationResult) value);
        break;
      }
      // Every selector other than 0, 1 or 2 lands here, so a wrong selector paired with a
      // non-null, non-Map value fails with a ClassCastException at this cast.
      default : {
        RegistrationActivity.onRegistrationAnalyticsError(activity, (Map) value);
        break;
      }
    }

  }

  public final int selector;
}
