/*
 * Binds the error snackbar content layout: a ConstraintLayout root holding an error icon and a
 * message text view. bind requires both, checking the icon first, and both inflate overloads route
 * through it.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

@SuppressWarnings({
    "javadoc",
    "nullness"
})
public final class CustomErrorSnackbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivError;

  // The text view for the error message; bind leaves its content untouched.
  @NonNull
  public final TextView tvErrorMessage;

  private CustomErrorSnackbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivError, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomErrorSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErrorSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the ConstraintLayout; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.custom_error_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomErrorSnackbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Checked before the message view, so a layout missing both reports iv_error.
      id = R.id.iv_error;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, even when
      // both children were found.
      return new CustomErrorSnackbarBinding((ConstraintLayout) rootView, ivError, tvErrorMessage);
    }
    // id holds the last looked-up id, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
