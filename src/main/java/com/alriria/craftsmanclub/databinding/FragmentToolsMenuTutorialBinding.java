/*
 * Binds the tools-menu tutorial layout, a ConstraintLayout root holding three Guidelines, an arrow
 * image and a text view, to typed fields. Both inflate overloads lead into bind, which looks up
 * each child in a fixed order and builds the instance only when every lookup succeeds. The root is
 * stored both as rootView and as menuItemTutorialContainer.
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

public final class FragmentToolsMenuTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guidelines are bound like any other view, so removing one from the layout makes bind throw
   * even if no code uses the field.
   */
  @NonNull
  public final Guideline guidelineArrow;

  @NonNull
  public final Guideline guidelineText;

  @NonNull
  public final Guideline guidelineTools;

  @NonNull
  public final ImageView ivArrowToolsMenu;

  @NonNull
  public final ConstraintLayout menuItemTutorialContainer;

  @NonNull
  public final TextView tvTutorialTools;

  private FragmentToolsMenuTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineArrow, @NonNull Guideline guidelineText,
      @NonNull Guideline guidelineTools, @NonNull ImageView ivArrowToolsMenu,
      @NonNull ConstraintLayout menuItemTutorialContainer, @NonNull TextView tvTutorialTools) {
    this.rootView = rootView;
    this.guidelineArrow = guidelineArrow;
    this.guidelineText = guidelineText;
    this.guidelineTools = guidelineTools;
    this.ivArrowToolsMenu = ivArrowToolsMenu;
    this.menuItemTutorialContainer = menuItemTutorialContainer;
    this.tvTutorialTools = tvTutorialTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Yields a detached tree that the caller must attach via getRoot().
   */
  @NonNull
  public static FragmentToolsMenuTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsMenuTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_tools_menu_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsMenuTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // A failed lookup breaks to the throw after this block, and success returns from inside it, so
    // the throw runs only on a missing view.
    missingId: {
      id = R.id.guidelineArrow;
      Guideline guidelineArrow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineArrow == null) {
        break missingId;
      }

      id = R.id.guidelineText;
      Guideline guidelineText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineText == null) {
        break missingId;
      }

      id = R.id.guidelineTools;
      Guideline guidelineTools = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTools == null) {
        break missingId;
      }

      id = R.id.ivArrowToolsMenu;
      ImageView ivArrowToolsMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowToolsMenu == null) {
        break missingId;
      }

      // Taken from the root by a cast, not looked up; a root of another type throws
      // ClassCastException here.
      ConstraintLayout menuItemTutorialContainer = (ConstraintLayout) rootView;

      id = R.id.tvTutorialTools;
      TextView tvTutorialTools = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialTools == null) {
        break missingId;
      }

      return new FragmentToolsMenuTutorialBinding((ConstraintLayout) rootView, guidelineArrow,
          guidelineText, guidelineTools, ivArrowToolsMenu, menuItemTutorialContainer,
          tvTutorialTools);
    }
    // If guidelineText is absent, id holds R.id.guidelineText, and its resource name goes into the
    // message; guidelineArrow was checked first and would be reported instead if it were missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
