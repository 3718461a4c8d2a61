/*
 * Gives typed access to the fragment_whats_your_name layout: a continue button, TextInputLayouts
 * for first and last name and a header TextView, inside a ConstraintLayout. Inflating always goes
 * through bind, which finds each child by id and builds the binding only when all four exist. A
 * missing child makes bind throw a NullPointerException naming that id, so callers never get a
 * binding with absent views.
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

public final class FragmentWhatsYourNameBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueToEmail;

  @NonNull
  public final TextInputLayout firstName;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextInputLayout lastName;

  /**
   * Private so instances come only from bind, after every lookup has passed.
   */
  private FragmentWhatsYourNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueToEmail, @NonNull TextInputLayout firstName,
      @NonNull TextView headerTitle, @NonNull TextInputLayout lastName) {
    this.rootView = rootView;
    this.continueToEmail = continueToEmail;
    this.firstName = firstName;
    this.headerTitle = headerTitle;
    this.lastName = lastName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsYourNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout params during inflation; attaching happens
   * separately below and requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentWhatsYourNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_whats_your_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsYourNameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookup order is continue_to_email, firstName, header_title, lastName, and only the first
    // absent one is reported; with firstName and lastName both missing, the message names
    // firstName.
    missingId: {
      id = R.id.continue_to_email;
      AppCompatButton continueToEmail = ViewBindings.findChildViewById(rootView, id);
      if (continueToEmail == null) {
        break missingId;
      }

      id = R.id.firstName;
      // firstName and lastName are ids as written, not snake_case like the others, and map to
      // fields of the same spelling.
      TextInputLayout firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.lastName;
      TextInputLayout lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new FragmentWhatsYourNameBinding((ConstraintLayout) rootView, continueToEmail,
          firstName, headerTitle, lastName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
