/*
 * Holds references to the views of the fragment_whats_your_phone layout: a create-account button,
 * title and subtitle TextViews, a TextInputLayout for the number, an AppCompatCheckBox and its
 * ppTouLabel, all within a ConstraintLayout. Both inflate overloads pass the inflated root to
 * bind, which resolves the six children by id in a fixed order. On success the private constructor
 * stores them in public final fields; on the first failure bind throws a NullPointerException
 * naming that view's resource id.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentWhatsYourPhoneBinding implements ViewBinding {
  /**
   * Same view that bind received, returned as-is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton createAccount;

  @NonNull
  public final TextView headerSubTitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextInputLayout phone;

  /**
   * The checkbox and ppTouLabel are bound as two separate views, so both ids must exist in the
   * layout.
   */
  @NonNull
  public final AppCompatCheckBox ppTouCheckbox;

  @NonNull
  public final TextView ppTouLabel;

  private FragmentWhatsYourPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton createAccount, @NonNull TextView headerSubTitle,
      @NonNull TextView headerTitle, @NonNull TextInputLayout phone,
      @NonNull AppCompatCheckBox ppTouCheckbox, @NonNull TextView ppTouLabel) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.headerSubTitle = headerSubTitle;
    this.headerTitle = headerTitle;
    this.phone = phone;
    this.ppTouCheckbox = ppTouCheckbox;
    this.ppTouLabel = ppTouLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root keeps no container-derived layout params and is not attached.
   */
  @NonNull
  public static FragmentWhatsYourPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsYourPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so attachment happens only through addView below; passing attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_whats_your_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsYourPhoneBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Six lookups run in order, each searching below rootView and not rootView itself. A null from
    // any of them breaks here with id still on that view, so if header_sub_title and phone were
    // both missing the message would name header_sub_title.
    missingId: {
      id = R.id.create_account;
      AppCompatButton createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      // header_sub_title becomes headerSubTitle, keeping the capital T the id's underscore
      // implies.
      id = R.id.header_sub_title;
      TextView headerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubTitle == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.pp_tou_checkbox;
      // The result is cast to AppCompatCheckBox through the declared type, so a view with this id
      // but another class throws ClassCastException.
      AppCompatCheckBox ppTouCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ppTouCheckbox == null) {
        break missingId;
      }

      id = R.id.pp_tou_label;
      TextView ppTouLabel = ViewBindings.findChildViewById(rootView, id);
      if (ppTouLabel == null) {
        break missingId;
      }

      // All six views were found; the cast throws ClassCastException if the top view is not a
      // ConstraintLayout.
      return new FragmentWhatsYourPhoneBinding((ConstraintLayout) rootView, createAccount,
          headerSubTitle, headerTitle, phone, ppTouCheckbox, ppTouLabel);
    }
    // Builds the error text from the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
