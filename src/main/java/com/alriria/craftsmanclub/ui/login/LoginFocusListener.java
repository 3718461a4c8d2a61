/*
 * Focus-change listener that passes the view and its new focus state to a LoginActivity handler:
 * id 0 goes to the username handler and any other id to the password handler.
 */
package com.alriria.craftsmanclub.ui.login;

import android.view.View;

/** Routes focus changes to one of the activity's handlers, chosen by id. */
public final class LoginFocusListener implements View.OnFocusChangeListener {
  public final int id;

  public final LoginActivity activity;

  public LoginFocusListener(LoginActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    switch (this.id) {
      default: {
        LoginActivity.onPasswordFocusChanged(this.activity, view, hasFocus);
        return;
      }
      case 0: {
        LoginActivity.onUsernameFocusChanged(this.activity, view, hasFocus);
        return;
      }
    }
  }
}
