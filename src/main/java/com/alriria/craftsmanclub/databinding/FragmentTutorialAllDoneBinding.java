/*
 * Binds the tutorial "all done" layout, an arrow image and a text view inside a ConstraintLayout
 * root, to typed fields. inflate leads into bind, which casts the root, then looks up the two
 * children in order and builds the instance only when both are found.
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

public final class FragmentTutorialAllDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root's cast.
   */
  @NonNull
  public final ConstraintLayout allDoneContainer;

  @NonNull
  public final ImageView ivArrowAllDone;

  @NonNull
  public final TextView tvTutorialAllDone;

  private FragmentTutorialAllDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allDoneContainer, @NonNull ImageView ivArrowAllDone,
      @NonNull TextView tvTutorialAllDone) {
    this.rootView = rootView;
    this.allDoneContainer = allDoneContainer;
    this.ivArrowAllDone = ivArrowAllDone;
    this.tvTutorialAllDone = tvTutorialAllDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialAllDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialAllDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment, if requested, is the addView call below.
    View root = inflater.inflate(R.layout.fragment_tutorial_all_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialAllDoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // The root cast comes first and sets no id, so a wrong root type surfaces as
    // ClassCastException rather than as the missing-view exception.
    missingId: {
      ConstraintLayout allDoneContainer = (ConstraintLayout) rootView;

      id = R.id.ivArrowAllDone;
      ImageView ivArrowAllDone = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAllDone == null) {
        break missingId;
      }

      id = R.id.tvTutorialAllDone;
      TextView tvTutorialAllDone = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialAllDone == null) {
        break missingId;
      }

      return new FragmentTutorialAllDoneBinding((ConstraintLayout) rootView, allDoneContainer,
          ivArrowAllDone, tvTutorialAllDone);
    }
    // id here is the first child id that failed; for example, a missing ivArrowAllDone is reported
    // even if tvTutorialAllDone is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
