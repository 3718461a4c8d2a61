/*
 * Binds the main content layout: a RelativeLayout root that is also exposed as mainNavContainer,
 * plus a bottom navigation view found among its children. Only the navigation view is looked up,
 * so it is the only id that can be reported missing.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CABottomNavigationView;

@SuppressWarnings({
    "javadoc",
    "nullness"
})
public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CABottomNavigationView bottomNavigation;

  // The same object as the root, kept as a separate field under the layout id's name.
  @NonNull
  public final RelativeLayout mainNavContainer;

  private ContentMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CABottomNavigationView bottomNavigation,
      @NonNull RelativeLayout mainNavContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainNavContainer = mainNavContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      CABottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The container is the root view itself; findChildViewById searches only descendants, so the
      // root is taken by cast instead of by lookup.
      RelativeLayout mainNavContainer = (RelativeLayout) rootView;

      // Both root arguments are the same RelativeLayout, so getRoot() and mainNavContainer refer
      // to one view.
      return new ContentMainBinding((RelativeLayout) rootView, bottomNavigation, mainNavContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reachable only when bottom_navigation is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
