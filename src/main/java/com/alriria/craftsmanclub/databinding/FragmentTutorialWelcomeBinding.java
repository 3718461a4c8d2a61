/*
 * Wraps the fragment_tutorial_welcome layout, exposing a CAButton and two TextViews held under a
 * ConstraintLayout root. Callers either inflate the layout or pass an existing view to bind; both
 * paths reach bind, which resolves every child by id before any instance exists. A missing child
 * never yields a partly filled binding: bind throws a NullPointerException that carries the
 * resource name of the view it failed to find.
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

public final class FragmentTutorialWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CAButton btnTutorialGetStarted;

  @NonNull
  public final TextView tvTutorialMaybeLater;

  @NonNull
  public final TextView tvTutorialWelcome;

  /**
   * Private, so bind is the only way an instance is made, and only after all three lookups
   * succeed.
   */
  private FragmentTutorialWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAButton btnTutorialGetStarted, @NonNull TextView tvTutorialMaybeLater,
      @NonNull TextView tvTutorialWelcome) {
    this.rootView = rootView;
    this.btnTutorialGetStarted = btnTutorialGetStarted;
    this.tvTutorialMaybeLater = tvTutorialMaybeLater;
    this.tvTutorialWelcome = tvTutorialWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keep the parent argument even when not attaching: it lets the root's layout_ attributes become
   * real layout params. With attachToParent set, a null parent fails at addView.
   */
  @NonNull
  public static FragmentTutorialWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorial_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialWelcomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Checks run btnTutorialGetStarted, then tvTutorialMaybeLater, then tvTutorialWelcome;
    // breaking out skips the constructor and leaves id on the view that failed, which is the one
    // reported.
    missingId: {
      id = R.id.btnTutorialGetStarted;
      CAButton btnTutorialGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorialGetStarted == null) {
        break missingId;
      }

      id = R.id.tvTutorialMaybeLater;
      TextView tvTutorialMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialMaybeLater == null) {
        break missingId;
      }

      id = R.id.tvTutorialWelcome;
      TextView tvTutorialWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialWelcome == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // the missing-view error.
      return new FragmentTutorialWelcomeBinding((ConstraintLayout) rootView, btnTutorialGetStarted,
          tvTutorialMaybeLater, tvTutorialWelcome);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
