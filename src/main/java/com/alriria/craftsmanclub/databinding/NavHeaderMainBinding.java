/*
 * Binds the navigation header layout, exposing the text view that shows the user name on a
 * ConstraintLayout root. It can be built from a fresh inflation or by binding a header view that
 * already exists. If the name view is absent, bind throws instead of returning a partial binding.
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

/** @noinspection unused*/
public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView navHeaderUserName;

  private NavHeaderMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView navHeaderUserName) {
    this.rootView = rootView;
    this.navHeaderUserName = navHeaderUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, whatever attachToParent says. That keeps the
    // inflater from adding the view, so it can be added at most once, by the addView call below.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_header_user_name;
      TextView navHeaderUserName = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderUserName == null) {
        break missingId;
      }

      // Only one child is required, so the labelled block has just this one exit through which a
      // lookup can fail.
      return new NavHeaderMainBinding((ConstraintLayout) rootView, navHeaderUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
