/*
 * Binds the app_bar_main layout, whose CoordinatorLayout root is exposed both through getRoot and
 * as appbarmain, together with a Toolbar, an ImageView and a FrameLayout beneath it. bind checks
 * the three children in order and throws NullPointerException naming the first one missing, so a
 * returned object holds only non-null views.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, because bind fills both from one cast.
   */
  @NonNull
  public final CoordinatorLayout appbarmain;

  @NonNull
  public final Toolbar consumerToolbar;

  @NonNull
  public final ImageView hamburgerIcon;

  @NonNull
  public final FrameLayout tutorialContainer;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout appbarmain, @NonNull Toolbar consumerToolbar,
      @NonNull ImageView hamburgerIcon, @NonNull FrameLayout tutorialContainer) {
    this.rootView = rootView;
    this.appbarmain = appbarmain;
    this.consumerToolbar = consumerToolbar;
    this.hamburgerIcon = hamburgerIcon;
    this.tutorialContainer = tutorialContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    // attachToParent set to true needs a non-null parent; a null one throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Taken by cast rather than lookup; a root that is not a CoordinatorLayout throws
      // ClassCastException before any child is checked.
      CoordinatorLayout appbarmain = (CoordinatorLayout) rootView;

      id = R.id.consumer_toolbar;
      Toolbar consumerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (consumerToolbar == null) {
        break missingId;
      }

      id = R.id.hamburger_icon;
      ImageView hamburgerIcon = ViewBindings.findChildViewById(rootView, id);
      if (hamburgerIcon == null) {
        break missingId;
      }

      id = R.id.tutorial_container;
      FrameLayout tutorialContainer = ViewBindings.findChildViewById(rootView, id);
      if (tutorialContainer == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, appbarmain, consumerToolbar,
          hamburgerIcon, tutorialContainer);
    }
    // Example: with consumer_toolbar present and hamburger_icon absent, id holds
    // R.id.hamburger_icon and the message names "<package>:id/hamburger_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
