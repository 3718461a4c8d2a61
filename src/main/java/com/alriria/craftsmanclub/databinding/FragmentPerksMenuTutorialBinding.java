/*
 * Wraps the inflated perks-menu tutorial layout in an object with one typed field per required
 * view. Callers get an instance from either inflate method, which inflates the layout and passes
 * its root to bind, or by calling bind on a root inflated elsewhere. bind looks up each child by
 * ID in a fixed order and either returns an instance with every field set or throws on the first
 * ID it cannot find. The root must be a ConstraintLayout, because bind casts it for both rootView
 * and menuItemTutorialContainer.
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

public final class FragmentPerksMenuTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineArrow;

  @NonNull
  public final Guideline guidelinePerks;

  @NonNull
  public final Guideline guidelineText;

  @NonNull
  public final ImageView ivArrowPerksMenu;

  /**
   * This is the same object as rootView, so it is a second name for the root rather than a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout menuItemTutorialContainer;

  @NonNull
  public final TextView tvTutorialPerks;

  private FragmentPerksMenuTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineArrow, @NonNull Guideline guidelinePerks,
      @NonNull Guideline guidelineText, @NonNull ImageView ivArrowPerksMenu,
      @NonNull ConstraintLayout menuItemTutorialContainer, @NonNull TextView tvTutorialPerks) {
    this.rootView = rootView;
    this.guidelineArrow = guidelineArrow;
    this.guidelinePerks = guidelinePerks;
    this.guidelineText = guidelineText;
    this.ivArrowPerksMenu = ivArrowPerksMenu;
    this.menuItemTutorialContainer = menuItemTutorialContainer;
    this.tvTutorialPerks = tvTutorialPerks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerksMenuTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout
    // attributes on the root element are not applied; use the three-argument form when a parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerksMenuTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always done in the next step instead, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_perks_menu_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerksMenuTutorialBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so after a break it names the first missing view. For
    // example, if guidelineText is absent, the message names guidelineText even though both
    // earlier guidelines were found.
    int id;
    missingId: {
      id = R.id.guidelineArrow;
      Guideline guidelineArrow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineArrow == null) {
        break missingId;
      }

      id = R.id.guidelinePerks;
      Guideline guidelinePerks = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePerks == null) {
        break missingId;
      }

      id = R.id.guidelineText;
      Guideline guidelineText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineText == null) {
        break missingId;
      }

      id = R.id.ivArrowPerksMenu;
      ImageView ivArrowPerksMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPerksMenu == null) {
        break missingId;
      }

      // The container is the root itself, so there is no lookup and id is not updated. A root that
      // is not a ConstraintLayout fails here with ClassCastException rather than the missing-view
      // exception.
      ConstraintLayout menuItemTutorialContainer = (ConstraintLayout) rootView;

      id = R.id.tvTutorialPerks;
      TextView tvTutorialPerks = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialPerks == null) {
        break missingId;
      }

      return new FragmentPerksMenuTutorialBinding((ConstraintLayout) rootView, guidelineArrow,
          guidelinePerks, guidelineText, ivArrowPerksMenu, menuItemTutorialContainer,
          tvTutorialPerks);
    }
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.alriria.craftsmanclub:id/guidelineArrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
