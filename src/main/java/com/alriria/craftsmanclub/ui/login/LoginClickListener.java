/*
 * Click listener that routes a click to a static LoginActivity handler by id: 0 opens
 * registration, 1 goes back, 2 logs in.
 */
package com.alriria.craftsmanclub.ui.login;

import android.view.View;

/** Routes clicks to one of the activity's handlers, chosen by id. */
public final class LoginClickListener implements View.OnClickListener {
  public final int id;

  public final LoginActivity activity;

  public LoginClickListener(LoginActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.id) {
      // The default branch covers id 3 and any other value outside 0 to 2, all opening forgot
      // password.
      default: {
        LoginActivity.openForgotPassword(this.activity, view);
        return;
      }
      case 2: {
        LoginActivity.onLoginClicked(this.activity, view);
        return;
      }
      case 1: {
        LoginActivity.onBackClicked(this.activity, view);
        return;
      }
      case 0: {
        LoginActivity.openRegistration(this.activity, view);
        return;
      }
    }
  }
}
