/*
 * Binds the custom snackbar layout, a ConstraintLayout root with a check image and a completion
 * text view. bind locates both and either returns a binding with both non-null or throws naming
 * the missing id.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

@SuppressWarnings({
    "javadoc",
    "nullness"
})
public final class CustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // A plain ImageView, unlike the error snackbar's AppCompatImageView, so only ImageView methods
  // are available on it.
  @NonNull
  public final ImageView imageViewCheckSnackbar;

  @NonNull
  public final TextView textViewCompletedSnackbar;

  private CustomSnackbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCheckSnackbar, @NonNull TextView textViewCompletedSnackbar) {
    this.rootView = rootView;
    this.imageViewCheckSnackbar = imageViewCheckSnackbar;
    this.textViewCompletedSnackbar = textViewCompletedSnackbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the layout's own root, never the parent, because attachToRoot is false
    // here.
    View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Looked up first, so a layout lacking both views reports imageView_check_snackbar.
      id = R.id.imageView_check_snackbar;
      ImageView imageViewCheckSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheckSnackbar == null) {
        break missingId;
      }

      id = R.id.textView_completed_snackbar;
      TextView textViewCompletedSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompletedSnackbar == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new CustomSnackbarBinding((ConstraintLayout) rootView, imageViewCheckSnackbar,
          textViewCompletedSnackbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
