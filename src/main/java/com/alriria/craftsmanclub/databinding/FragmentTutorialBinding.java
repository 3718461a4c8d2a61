/*
 * Binds the tutorial host layout, whose only required child is a FragmentContainerView, to a typed
 * field. inflate leads into bind, which finds that one view or throws, then wraps the root cast to
 * ConstraintLayout.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentTutorial;

  private FragmentTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentTutorial) {
    this.rootView = rootView;
    this.navHostFragmentTutorial = navHostFragmentTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes the root's layout params; attaching is left
    // to addView below.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // With a single lookup, bind throws directly here instead of using a labelled block to carry
    // the failing id.
    int id = R.id.nav_host_fragment_tutorial;
    FragmentContainerView navHostFragmentTutorial = ViewBindings.findChildViewById(rootView, id);
    if (navHostFragmentTutorial == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Built only after the container was found; a root that is not a ConstraintLayout fails on
    // this cast.
    return new FragmentTutorialBinding((ConstraintLayout) rootView, navHostFragmentTutorial);
  }
}
