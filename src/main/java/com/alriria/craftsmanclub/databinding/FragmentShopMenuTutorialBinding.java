/*
 * Holds typed references to the views of the shop-menu tutorial layout, whose root is a
 * ConstraintLayout carrying three guidelines, an arrow image and a text view. inflate creates the
 * layout and passes its root to bind, and bind may also receive a root inflated elsewhere. bind
 * checks each required child in order and returns an instance only when all of them exist;
 * otherwise it throws, naming the first missing ID. menuItemTutorialContainer is not a child but
 * the root itself.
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

public final class FragmentShopMenuTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineArrow;

  @NonNull
  public final Guideline guidelineShop;

  @NonNull
  public final Guideline guidelineText;

  @NonNull
  public final ImageView ivArrowShopMenu;

  @NonNull
  public final ConstraintLayout menuItemTutorialContainer;

  @NonNull
  public final TextView tvTutorialShop;

  private FragmentShopMenuTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineArrow, @NonNull Guideline guidelineShop,
      @NonNull Guideline guidelineText, @NonNull ImageView ivArrowShopMenu,
      @NonNull ConstraintLayout menuItemTutorialContainer, @NonNull TextView tvTutorialShop) {
    this.rootView = rootView;
    this.guidelineArrow = guidelineArrow;
    this.guidelineShop = guidelineShop;
    this.guidelineText = guidelineText;
    this.ivArrowShopMenu = ivArrowShopMenu;
    this.menuItemTutorialContainer = menuItemTutorialContainer;
    this.tvTutorialShop = tvTutorialShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopMenuTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent, so the root's own layout attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopMenuTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params. The inflater never attaches the view itself, and
    // a true attachToParent requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_shop_menu_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopMenuTutorialBinding bind(@NonNull View rootView) {
    // Because id is updated before each lookup, its value at a break identifies the view that was
    // not found. For example, a layout without ivArrowShopMenu stops here with that ID, after the
    // three guideline lookups have succeeded.
    int id;
    missingId: {
      id = R.id.guidelineArrow;
      Guideline guidelineArrow = ViewBindings.findChildViewById(rootView, id);
      if (guidelineArrow == null) {
        break missingId;
      }

      id = R.id.guidelineShop;
      Guideline guidelineShop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineShop == null) {
        break missingId;
      }

      id = R.id.guidelineText;
      Guideline guidelineText = ViewBindings.findChildViewById(rootView, id);
      if (guidelineText == null) {
        break missingId;
      }

      id = R.id.ivArrowShopMenu;
      ImageView ivArrowShopMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowShopMenu == null) {
        break missingId;
      }

      // The root is reused as the container, so no lookup happens and id keeps the arrow's ID. A
      // root of another type throws ClassCastException here, before the text lookup is reached.
      ConstraintLayout menuItemTutorialContainer = (ConstraintLayout) rootView;

      id = R.id.tvTutorialShop;
      TextView tvTutorialShop = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialShop == null) {
        break missingId;
      }

      return new FragmentShopMenuTutorialBinding((ConstraintLayout) rootView, guidelineArrow,
          guidelineShop, guidelineText, ivArrowShopMenu, menuItemTutorialContainer, tvTutorialShop);
    }
    // This yields a name such as "com.alriria.craftsmanclub:id/tvTutorialShop" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
