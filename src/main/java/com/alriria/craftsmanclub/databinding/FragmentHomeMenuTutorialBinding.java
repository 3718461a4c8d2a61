/*
 * Binds the fragment_home_menu_tutorial layout to typed fields: an arrow image, a text view and
 * three guidelines, all under a ConstraintLayout root. The inflate overloads build the layout and
 * delegate to bind. bind checks each required child in turn and throws a NullPointerException
 * naming the first missing ID.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class FragmentHomeMenuTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up like any other view, so bind requires all three IDs to be present
   * even though they are layout helpers.
   */
  @NonNull
  public final Guideline guidelineArrow;

  @NonNull
  public final Guideline guidelineHome;

  @NonNull
  public final Guideline guidelineText;

  @NonNull
  public final ImageView ivArrowHomeMenu;

  /**
   * The same object as rootView: bind takes it by casting the root, since this container is the
   * layout's root and not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout menuItemTutorialContainer;

  @NonNull
  public final TextView tvTutorialHome;

  private FragmentHomeMenuTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineArrow, @NonNull Guideline guidelineHome,
      @NonNull Guideline guidelineText, @NonNull ImageView ivArrowHomeMenu,
      @NonNull ConstraintLayout menuItemTutorialContainer, @NonNull TextView tvTutorialHome) {
    this.rootView = rootView;
    this.guidelineArrow = guidelineArrow;
    this.guidelineHome = guidelineHome;
    this.guidelineText = guidelineText;
    this.ivArrowHomeMenu = ivArrowHomeMenu;
    this.menuItemTutorialContainer = menuItemTutorialContainer;
    this.tvTutorialHome = tvTutorialHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMenuTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMenuTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so the returned view is the layout root.
    // parent, if given, only supplies layout params, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_home_menu_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMenuTutorialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.guidelineArrow;
      Guideline guidelineArrow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineArrow == null) {
        break missingId;
      }

      id = R.id.guidelineHome;
      Guideline guidelineHome = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHome == null) {
        break missingId;
      }

      id = R.id.guidelineText;
      Guideline guidelineText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineText == null) {
        break missingId;
      }

      id = R.id.ivArrowHomeMenu;
      ImageView ivArrowHomeMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowHomeMenu == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is used, so this step can never trigger the
      // missing-ID exit. id still holds ivArrowHomeMenu's ID here.
      ConstraintLayout menuItemTutorialContainer = (ConstraintLayout) rootView;

      id = R.id.tvTutorialHome;
      TextView tvTutorialHome = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialHome == null) {
        break missingId;
      }

      // The root is cast a second time, so rootView and menuItemTutorialContainer end up holding
      // the same instance.
      return new FragmentHomeMenuTutorialBinding((ConstraintLayout) rootView, guidelineArrow,
          guidelineHome, guidelineText, ivArrowHomeMenu, menuItemTutorialContainer,
          tvTutorialHome);
    }
    // id holds the resource ID of the lookup that broke out of the block. getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
