/*
 * Binds perks_blocked_screen, a ConstraintLayout root with one image and two text views. inflate
 * builds the tree and passes it to bind. bind checks the three children in order and builds the
 * instance through the private constructor, or throws naming the first missing ID.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAImageView;

public final class PerksBlockedScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CAImageView ivPerksBlocked;

  @NonNull
  public final TextView tvUnlockDescription;

  @NonNull
  public final TextView tvUnlockTitle;

  private PerksBlockedScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAImageView ivPerksBlocked, @NonNull TextView tvUnlockDescription,
      @NonNull TextView tvUnlockTitle) {
    this.rootView = rootView;
    this.ivPerksBlocked = ivPerksBlocked;
    this.tvUnlockDescription = tvUnlockDescription;
    this.tvUnlockTitle = tvUnlockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerksBlockedScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerksBlockedScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. If attachToParent is true, parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.perks_blocked_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerksBlockedScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the missing one. For example, if
    // the image and description exist but the title does not, id ends as tv_unlock_title.
    missingId: {
      id = R.id.iv_perks_blocked;
      CAImageView ivPerksBlocked = ViewBindings.findChildViewById(rootView, id);
      if (ivPerksBlocked == null) {
        break missingId;
      }

      id = R.id.tv_unlock_description;
      TextView tvUnlockDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockDescription == null) {
        break missingId;
      }

      id = R.id.tv_unlock_title;
      TextView tvUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root must be a ConstraintLayout, or the cast
      // throws.
      return new PerksBlockedScreenBinding((ConstraintLayout) rootView, ivPerksBlocked,
          tvUnlockDescription, tvUnlockTitle);
    }
    // Maps the failing integer ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
