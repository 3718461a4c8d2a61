/*
 * Wraps the home menu item layout, a FrameLayout that holds an icon, and exposes its views as
 * final fields. Both inflate methods build the view tree and pass it to bind. bind finds each
 * child view by ID and calls the private constructor. bind can also be called on a view inflated
 * elsewhere, as long as it has the same structure.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

/** @noinspection unused*/
public final class HomeMenuItemLayoutBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final FrameLayout container;

  @NonNull public final ImageView ivHomeMenuIcon;

  private HomeMenuItemLayoutBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout container,
      @NonNull ImageView ivHomeMenuIcon) {
    this.rootView = rootView;
    this.container = container;
    this.ivHomeMenuIcon = ivHomeMenuIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only supplies layout
    // parameters. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the container, so container and getRoot() return the same object. A
      // root that is not a FrameLayout fails this cast with a ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_home_menu_icon;
      ImageView ivHomeMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMenuIcon == null) {
        break missingId;
      }

      return new HomeMenuItemLayoutBinding((FrameLayout) rootView, container, ivHomeMenuIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
