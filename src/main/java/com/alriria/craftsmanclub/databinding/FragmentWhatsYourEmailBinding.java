/*
 * Binds the fragment_whats_your_email layout: a continue button, a TextInputLayout for the
 * address, a RelativeLayout holding an error TextView, a header, an opt-in AppCompatCheckBox and
 * two more TextViews, all under a ConstraintLayout. The inflate overloads pass the inflated root
 * to bind, which looks up all eight children in a fixed order. If every lookup succeeds, the
 * private constructor stores them in public final fields; if any fails, bind throws a
 * NullPointerException naming that view's resource id. Nothing is shown, hidden or validated here:
 * the binding only hands out the references.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.alriria.craftsmanclub.R;

public final class FragmentWhatsYourEmailBinding implements ViewBinding {
  /**
   * The view bind was handed, kept as the layout's ConstraintLayout top view and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueToPassword;

  @NonNull
  public final TextInputLayout email;

  /**
   * Both the error container and the label inside it are bound on their own, so each must carry
   * its own id in the layout.
   */
  @NonNull
  public final RelativeLayout emailTakenErrorContainer;

  @NonNull
  public final TextView emailTakenErrorLabel;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final AppCompatCheckBox optInCheckbox;

  @NonNull
  public final TextView tvReceiveEmails;

  @NonNull
  public final TextView tvReceiveEmailsDescription;

  private FragmentWhatsYourEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueToPassword, @NonNull TextInputLayout email,
      @NonNull RelativeLayout emailTakenErrorContainer, @NonNull TextView emailTakenErrorLabel,
      @NonNull TextView headerTitle, @NonNull AppCompatCheckBox optInCheckbox,
      @NonNull TextView tvReceiveEmails, @NonNull TextView tvReceiveEmailsDescription) {
    this.rootView = rootView;
    this.continueToPassword = continueToPassword;
    this.email = email;
    this.emailTakenErrorContainer = emailTakenErrorContainer;
    this.emailTakenErrorLabel = emailTakenErrorLabel;
    this.headerTitle = headerTitle;
    this.optInCheckbox = optInCheckbox;
    this.tvReceiveEmails = tvReceiveEmails;
    this.tvReceiveEmailsDescription = tvReceiveEmailsDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent is given, so no layout params come from a container and attachment
   * is left to the caller.
   */
  @NonNull
  public static FragmentWhatsYourEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsYourEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so addView below is the single place attaching happens; asking
    // to attach with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_whats_your_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsYourEmailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Eight lookups run in order, each searching below rootView rather than rootView itself. The
    // first one returning null breaks out with id still on that view, so if email and header_title
    // were both absent the message would name email, not header_title.
    missingId: {
      // Resource names are in snake_case and the fields in camelCase; continue_to_password is
      // stored as continueToPassword.
      id = R.id.continue_to_password;
      AppCompatButton continueToPassword = ViewBindings.findChildViewById(rootView, id);
      if (continueToPassword == null) {
        break missingId;
      }

      id = R.id.email;
      // The variable's declared type decides the cast of the lookup result, so a view with this id
      // but another class throws ClassCastException instead of breaking.
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_taken_error_container;
      RelativeLayout emailTakenErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailTakenErrorContainer == null) {
        break missingId;
      }

      id = R.id.email_taken_error_label;
      TextView emailTakenErrorLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailTakenErrorLabel == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.opt_in_checkbox;
      AppCompatCheckBox optInCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (optInCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_receive_emails;
      TextView tvReceiveEmails = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveEmails == null) {
        break missingId;
      }

      id = R.id.tv_receive_emails_description;
      TextView tvReceiveEmailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveEmailsDescription == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast throws ClassCastException if the top
      // view is not a ConstraintLayout.
      return new FragmentWhatsYourEmailBinding((ConstraintLayout) rootView, continueToPassword,
          email, emailTakenErrorContainer, emailTakenErrorLabel, headerTitle, optInCheckbox,
          tvReceiveEmails, tvReceiveEmailsDescription);
    }
    // The full package:type/entry name of the failing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
