/*
 * Holds typed references to the views of the fragment_tutorial_preferences layout: a CAButton and
 * two TextViews under a ConstraintLayout root. Both inflate overloads end in bind, which finds
 * each required child by id and either builds an instance through the private constructor or
 * throws, naming the first id it could not find. Every field is final and set once, so a binding
 * stays tied to the single view tree it was built from.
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
import com.alriria.craftsmanclub.theme.CAButton;

public final class FragmentTutorialPreferencesBinding implements ViewBinding {
  /**
   * The top view of the bound tree, which is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CAButton btnRestartTutorial;

  @NonNull
  public final TextView tvTutorialSubtitle;

  @NonNull
  public final TextView tvTutorialTitle;

  private FragmentTutorialPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAButton btnRestartTutorial, @NonNull TextView tvTutorialSubtitle,
      @NonNull TextView tvTutorialTitle) {
    this.rootView = rootView;
    this.btnRestartTutorial = btnRestartTutorial;
    this.tvTutorialSubtitle = tvTutorialSubtitle;
    this.tvTutorialTitle = tvTutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params derived from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentTutorialPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; parent only lets the inflater build layout params
    // for the root, and attaching is done by hand below. An attachToParent of true therefore needs
    // a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_tutorial_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialPreferencesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups search rootView's descendants, not rootView itself, in the order written; the first
    // null breaks here, so if both text views were absent the error would name tvTutorialSubtitle.
    missingId: {
      id = R.id.btnRestartTutorial;
      CAButton btnRestartTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartTutorial == null) {
        break missingId;
      }

      id = R.id.tvTutorialSubtitle;
      TextView tvTutorialSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTutorialTitle;
      TextView tvTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentTutorialPreferencesBinding((ConstraintLayout) rootView, btnRestartTutorial,
          tvTutorialSubtitle, tvTutorialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
