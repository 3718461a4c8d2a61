/*
 * Binds the fragment_whats_your_password layout, exposing a continue button, a header TextView and
 * two TextInputLayouts, password and repeatPassword, under a ConstraintLayout. Inflation and
 * binding share one path: both inflate overloads hand their root to bind, which looks up each
 * child by id. bind either returns a complete binding through the private constructor or throws a
 * NullPointerException that names the first id it could not resolve.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.alriria.craftsmanclub.R;

public final class FragmentWhatsYourPasswordBinding implements ViewBinding {
  /**
   * The layout's top view, stored as given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueToPhone;

  @NonNull
  public final TextView headerTitle;

  /**
   * password and repeatPassword are two separate TextInputLayouts; the binding holds both but does
   * not compare their contents.
   */
  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextInputLayout repeatPassword;

  private FragmentWhatsYourPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueToPhone, @NonNull TextView headerTitle,
      @NonNull TextInputLayout password, @NonNull TextInputLayout repeatPassword) {
    this.rootView = rootView;
    this.continueToPhone = continueToPhone;
    this.headerTitle = headerTitle;
    this.password = password;
    this.repeatPassword = repeatPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsYourPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation, so a non-null parent only supplies layout
   * params; the explicit addView does the attaching and throws if parent is null while
   * attachToParent is true.
   */
  @NonNull
  public static FragmentWhatsYourPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_whats_your_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsYourPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Searches run continue_to_phone, header_title, password, repeat_password, each over
    // rootView's descendants only; the first miss breaks here, so missing both password fields
    // reports password.
    missingId: {
      id = R.id.continue_to_phone;
      AppCompatButton continueToPhone = ViewBindings.findChildViewById(rootView, id);
      if (continueToPhone == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.password;
      // The lookup's result is cast to the declared type, so a same-id view of a different class
      // throws ClassCastException.
      TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.repeat_password;
      TextInputLayout repeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (repeatPassword == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's top view is of another
      // type.
      return new FragmentWhatsYourPasswordBinding((ConstraintLayout) rootView, continueToPhone,
          headerTitle, password, repeatPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
