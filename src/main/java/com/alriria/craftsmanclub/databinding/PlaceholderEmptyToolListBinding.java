/*
 * Inflates the placeholder_empty_tool_list layout and keeps typed references to its
 * ConstraintLayout root, three AppCompatImageView children and one TextView. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and builds the instance
 * only when all four are found; otherwise it throws and names the first id it could not find.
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

public final class PlaceholderEmptyToolListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewArrowDown;

  @NonNull
  public final AppCompatImageView imageViewToolbox;

  @NonNull
  public final AppCompatImageView ivToolbox;

  @NonNull
  public final TextView tvNoToolYet;

  private PlaceholderEmptyToolListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewArrowDown, @NonNull AppCompatImageView imageViewToolbox,
      @NonNull AppCompatImageView ivToolbox, @NonNull TextView tvNoToolYet) {
    this.rootView = rootView;
    this.imageViewArrowDown = imageViewArrowDown;
    this.imageViewToolbox = imageViewToolbox;
    this.ivToolbox = ivToolbox;
    this.tvNoToolYet = tvNoToolYet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderEmptyToolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToParent false, so it returns the new root rather
   * than parent; the root is then added by hand. When attachToParent is true, parent must be
   * non-null or addView fails.
   */
  @NonNull
  public static PlaceholderEmptyToolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.placeholder_empty_tool_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderEmptyToolListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id on the first view not
    // found. For example, if imageView_arrow_down is found but imageView_toolbox is not, the
    // message names imageView_toolbox and the last two ids are never searched.
    missingId: {
      id = R.id.imageView_arrow_down;
      AppCompatImageView imageViewArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowDown == null) {
        break missingId;
      }

      id = R.id.imageView_toolbox;
      AppCompatImageView imageViewToolbox = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolbox == null) {
        break missingId;
      }

      id = R.id.iv_toolbox;
      AppCompatImageView ivToolbox = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbox == null) {
        break missingId;
      }

      id = R.id.tv_no_tool_yet;
      TextView tvNoToolYet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoToolYet == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type gives a ClassCastException here,
      // but only after all four children were found.
      return new PlaceholderEmptyToolListBinding((ConstraintLayout) rootView, imageViewArrowDown,
          imageViewToolbox, ivToolbox, tvNoToolYet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
