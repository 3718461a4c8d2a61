/*
 * Binds the tutorial "maybe later" layout, an arrow image and a text view inside a
 * ConstraintLayout root, to typed fields. inflate leads into bind, which looks up the image, casts
 * the root, then looks up the text view, and builds the instance only when both children are
 * found.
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

public final class FragmentTutorialMaybeLaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowMaybeLater;

  /**
   * Same object as rootView, obtained from the cast in bind rather than by id.
   */
  @NonNull
  public final ConstraintLayout maybeLaterContainer;

  @NonNull
  public final TextView tvTutorialWelcome;

  private FragmentTutorialMaybeLaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrowMaybeLater, @NonNull ConstraintLayout maybeLaterContainer,
      @NonNull TextView tvTutorialWelcome) {
    this.rootView = rootView;
    this.ivArrowMaybeLater = ivArrowMaybeLater;
    this.maybeLaterContainer = maybeLaterContainer;
    this.tvTutorialWelcome = tvTutorialWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialMaybeLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialMaybeLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment, if requested, is the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_tutorial_maybe_later, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialMaybeLaterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // A failed lookup breaks to the throw after the block, and success returns inside it, so the
    // throw runs only for a missing view.
    missingId: {
      id = R.id.ivArrowMaybeLater;
      ImageView ivArrowMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMaybeLater == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a wrong root type is reported only after
      // ivArrowMaybeLater was found.
      ConstraintLayout maybeLaterContainer = (ConstraintLayout) rootView;

      id = R.id.tvTutorialWelcome;
      TextView tvTutorialWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialWelcome == null) {
        break missingId;
      }

      return new FragmentTutorialMaybeLaterBinding((ConstraintLayout) rootView, ivArrowMaybeLater,
          maybeLaterContainer, tvTutorialWelcome);
    }
    // For example, if only tvTutorialWelcome is absent, id holds R.id.tvTutorialWelcome, and its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
