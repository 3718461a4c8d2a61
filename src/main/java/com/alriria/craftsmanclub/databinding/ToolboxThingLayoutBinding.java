/*
 * Gives callers typed references to the views of the toolbox_thing_layout resource, so they need
 * no id lookups of their own. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by id and stops at the first one that is absent, throwing with its
 * resource name. On success it builds one instance whose fields never change and whose getRoot
 * returns the CardView at the top of the tree. Calling bind directly on a tree that is already
 * inflated skips inflation but runs the same checks.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAImageView;

public final class ToolboxThingLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. The layout's top element must be a CardView, or bind fails on
   * its cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * Same object as rootView, exposed under the name the layout gives that root card.
   */
  @NonNull
  public final CardView cardViewTool;

  @NonNull
  public final ImageView chevronRightIcon;

  @NonNull
  public final CAImageView ivPowerUpIcon;

  @NonNull
  public final TextView powerUpAvailable;

  @NonNull
  public final CAImageView poweredUpIcon;

  @NonNull
  public final TextView toolDescription;

  @NonNull
  public final ImageView toolImage;

  @NonNull
  public final RelativeLayout toolImgContainer;

  @NonNull
  public final TextView toolModelNumber;

  @NonNull
  public final LinearLayout toolPowerUpLabel;

  @NonNull
  public final TextView toolPurchaseDate;

  /**
   * Private, so every instance comes from bind after all twelve public references have been
   * checked non-null.
   */
  private ToolboxThingLayoutBinding(@NonNull CardView rootView, @NonNull ConstraintLayout cardContainer,
      @NonNull CardView cardViewTool, @NonNull ImageView chevronRightIcon,
      @NonNull CAImageView ivPowerUpIcon, @NonNull TextView powerUpAvailable,
      @NonNull CAImageView poweredUpIcon, @NonNull TextView toolDescription,
      @NonNull ImageView toolImage, @NonNull RelativeLayout toolImgContainer,
      @NonNull TextView toolModelNumber, @NonNull LinearLayout toolPowerUpLabel,
      @NonNull TextView toolPurchaseDate) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardViewTool = cardViewTool;
    this.chevronRightIcon = chevronRightIcon;
    this.ivPowerUpIcon = ivPowerUpIcon;
    this.powerUpAvailable = powerUpAvailable;
    this.poweredUpIcon = poweredUpIcon;
    this.toolDescription = toolDescription;
    this.toolImage = toolImage;
    this.toolImgContainer = toolImgContainer;
    this.toolModelNumber = toolModelNumber;
    this.toolPowerUpLabel = toolPowerUpLabel;
    this.toolPurchaseDate = toolPurchaseDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolboxThingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, so a
    // caller that adds it somewhere later supplies its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolboxThingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. Attaching is
    // left to the next step, so that inflate returns the layout's own root rather than the parent,
    // and that root is what bind needs.
    View root = inflater.inflate(R.layout.toolbox_thing_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers asking to attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolboxThingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the view that was not
      // found.
      id = R.id.card_container;
      // findChildViewById searches below the root, not the root itself, so this finds the
      // container anywhere under the card.
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The root card has no child to look up, so it is taken from rootView itself. A root that is
      // not a CardView throws ClassCastException here, after card_container has already been
      // found.
      CardView cardViewTool = (CardView) rootView;

      id = R.id.chevron_right_icon;
      ImageView chevronRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_power_up_icon;
      CAImageView ivPowerUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPowerUpIcon == null) {
        break missingId;
      }

      id = R.id.power_up_available;
      TextView powerUpAvailable = ViewBindings.findChildViewById(rootView, id);
      if (powerUpAvailable == null) {
        break missingId;
      }

      id = R.id.powered_up_icon;
      CAImageView poweredUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (poweredUpIcon == null) {
        break missingId;
      }

      id = R.id.tool_description;
      TextView toolDescription = ViewBindings.findChildViewById(rootView, id);
      if (toolDescription == null) {
        break missingId;
      }

      id = R.id.tool_image;
      ImageView toolImage = ViewBindings.findChildViewById(rootView, id);
      if (toolImage == null) {
        break missingId;
      }

      id = R.id.tool_img_container;
      RelativeLayout toolImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolImgContainer == null) {
        break missingId;
      }

      id = R.id.tool_model_number;
      TextView toolModelNumber = ViewBindings.findChildViewById(rootView, id);
      if (toolModelNumber == null) {
        break missingId;
      }

      id = R.id.tool_power_up_label;
      LinearLayout toolPowerUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (toolPowerUpLabel == null) {
        break missingId;
      }

      id = R.id.tool_purchase_date;
      TextView toolPurchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (toolPurchaseDate == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is passed twice, once as rootView
      // and once as cardViewTool.
      return new ToolboxThingLayoutBinding((CardView) rootView, cardContainer, cardViewTool,
          chevronRightIcon, ivPowerUpIcon, powerUpAvailable, poweredUpIcon, toolDescription,
          toolImage, toolImgContainer, toolModelNumber, toolPowerUpLabel, toolPurchaseDate);
    }
    // getResourceName turns the numeric id into its readable resource form. For example, a missing
    // chevron gives a message ending in id/chevron_right_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
