/*
 * Delivers an ActivityResult to one of two MainActivity handlers, chosen by the kind passed at
 * construction.
 */
package com.alriria.craftsmanclub.ui.activitymain;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Registered with a contract whose output is ActivityResult.
 */
public final class MainActivityResultCallback implements ActivityResultCallback<ActivityResult> {
  public final MainActivity activity;

  // Selects which MainActivity handler receives the result.
  public final int kind;

  public MainActivityResultCallback(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(ActivityResult result) {
    switch(kind) {
      case 0: {
          MainActivity.onPerksResult(this.activity, result);
          break;
      }
      // Any kind other than 0, not only 1, reaches the brand-change handler.
      default: {
          MainActivity.onBrandChangeResult(this.activity, result);
      }
    }
  }
}
