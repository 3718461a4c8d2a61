/*
 * Wraps the todays_picks_coming_soon_layout view tree so callers reach its one required child, the
 * CAImageView with id iv_scratch_off_bg_image, as a typed field. Both inflate overloads end in
 * bind. bind looks up that child and either builds the holder or throws an exception that names
 * the missing id.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAImageView;

public final class TodaysPicksComingSoonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CAImageView ivScratchOffBgImage;

  private TodaysPicksComingSoonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAImageView ivScratchOffBgImage) {
    this.rootView = rootView;
    this.ivScratchOffBgImage = ivScratchOffBgImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysPicksComingSoonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodaysPicksComingSoonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and attaching is done by hand below. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.todays_picks_coming_soon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodaysPicksComingSoonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_scratch_off_bg_image;
      CAImageView ivScratchOffBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivScratchOffBgImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TodaysPicksComingSoonLayoutBinding((ConstraintLayout) rootView,
          ivScratchOffBgImage);
    }
    // getResourceName yields the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/iv_scratch_off_bg_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
