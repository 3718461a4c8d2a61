/*
 * Routes a click to the login or register static handler on SignInUpActivity, passing the activity
 * and the view.
 */
package signinup;

import android.view.View;

import com.alriria.craftsmanclub.ui.signinup.SignInUpActivity;

/** Click listener that forwards clicks to a sign-in/up handler chosen by the selector. */
public final class SignInUpClickListener
    implements View.OnClickListener {

  public final SignInUpActivity activity;
  public final int selector;

  public SignInUpClickListener(SignInUpActivity activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Only 0 reaches the login handler; every other value reaches the register handler.
    switch (selector) {
      case 0:
        SignInUpActivity.onLoginClick(activity, view);
        return;

      default:
        SignInUpActivity.onRegisterClick(activity, view);
    }
  }
}
