/*
 * Gives typed access to the user_manual_tool_layout card: an image, three text views and the inner
 * container, plus the root card under two names. Inflation always goes through bind, which checks
 * the five child ids in order and throws with the name of the first one that is absent. On success
 * it returns an instance whose fields never change.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class UserManualToolLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by the id name card_container, which the toolbox card binding also uses; each binding
   * searches only within the tree it is given.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  /**
   * The root card itself, the same object as rootView.
   */
  @NonNull
  public final CardView cardViewUserManualTool;

  @NonNull
  public final ImageView ivUserManualToolImage;

  @NonNull
  public final TextView tvUserManualDescription;

  @NonNull
  public final TextView tvUserManualModel;

  @NonNull
  public final TextView tvUserManualType;

  private UserManualToolLayoutBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull CardView cardViewUserManualTool,
      @NonNull ImageView ivUserManualToolImage, @NonNull TextView tvUserManualDescription,
      @NonNull TextView tvUserManualModel, @NonNull TextView tvUserManualType) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardViewUserManualTool = cardViewUserManualTool;
    this.ivUserManualToolImage = ivUserManualToolImage;
    this.tvUserManualDescription = tvUserManualDescription;
    this.tvUserManualModel = tvUserManualModel;
    this.tvUserManualType = tvUserManualType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserManualToolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserManualToolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached here so that inflate returns the card itself. The optional addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_manual_tool_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserManualToolLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both card_container and tv_user_manual_model
      // are missing, the error names card_container.
      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // Cast rather than looked up, because the child search never matches the root; a root that
      // is not a CardView throws ClassCastException.
      CardView cardViewUserManualTool = (CardView) rootView;

      id = R.id.iv_user_manual_tool_image;
      ImageView ivUserManualToolImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserManualToolImage == null) {
        break missingId;
      }

      id = R.id.tv_user_manual_description;
      TextView tvUserManualDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManualDescription == null) {
        break missingId;
      }

      id = R.id.tv_user_manual_model;
      TextView tvUserManualModel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManualModel == null) {
        break missingId;
      }

      id = R.id.tv_user_manual_type;
      TextView tvUserManualType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManualType == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed.
      return new UserManualToolLayoutBinding((CardView) rootView, cardContainer,
          cardViewUserManualTool, ivUserManualToolImage, tvUserManualDescription, tvUserManualModel,
          tvUserManualType);
    }
    // Turns the last id assigned before the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
