/*
 * Binds the full-screen loading overlay, a ConstraintLayout root that contains a ProgressBar.
 * Besides getRoot(), the root is also exposed as the public loadingView field, so callers can
 * reach the overlay either way. inflate and bind follow the same inflate-then-verify pattern as
 * the other bindings.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

/** @noinspection unused*/
public final class LoadingBlockScreenBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ProgressBar loading;

  @NonNull public final ConstraintLayout loadingView;

  private LoadingBlockScreenBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loading,
      @NonNull ConstraintLayout loadingView) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBlockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBlockScreenBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_block_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBlockScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The progress bar is the only child that is looked up. If it is missing, bind throws and no
      // binding is returned.
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // loadingView is the root itself rather than a separate child, so it and getRoot() are one
      // object. Changes to its visibility therefore hide or show the whole overlay, progress bar
      // included.
      ConstraintLayout loadingView = (ConstraintLayout) rootView;

      // The root is cast twice, once for loadingView and once for rootView, and both casts give
      // the same reference.
      return new LoadingBlockScreenBinding((ConstraintLayout) rootView, loading, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
