/*
 * LiveData observer that passes each new value to a LoginActivity handler chosen by id, casting
 * the value to the type that handler takes.
 */
package com.alriria.craftsmanclub.ui.login;

import androidx.lifecycle.Observer;

/** Routes LiveData updates to one of the activity's handlers, chosen by id. */
public final class LoginStateObserver implements Observer {
  public final int id;

  public final LoginActivity activity;

  public LoginStateObserver(LoginActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object object) {
    switch (this.id) {
      default: {
        // Any id above 3 expects a Boolean. Ids 0 to 2 read a LoginFormState and id 3 reads a
        // LoginResult, so each observer must be registered on data of the matching type.
        LoginActivity.onRedeemedStatusChanged(this.activity, (Boolean)object);
        return;
      }
      case 3: {
        LoginActivity.handleLoginResult(this.activity, (LoginResult)object);
        return;
      }
      case 2: {
        LoginActivity.showPasswordError(this.activity, (LoginFormState)object);
        return;
      }
      case 1: {
        LoginActivity.showUsernameError(this.activity, (LoginFormState)object);
        return;
      }
      case 0: {
        LoginActivity.updateLoginButtonState(this.activity, (LoginFormState)object);
        return;
      }
    }
  }
}
