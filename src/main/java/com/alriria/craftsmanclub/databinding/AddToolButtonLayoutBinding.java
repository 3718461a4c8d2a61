/*
 * Wraps add_tool_button_layout, a ConstraintLayout whose root also serves as the
 * addToolButtonContainer field, and exposes two Guidelines, two ImageViews and two TextViews found
 * beneath it. inflate builds the tree and delegates to bind; bind takes the container by casting
 * the root, then looks up the six children in a fixed order and throws on the first one that is
 * absent. As a result every field of a returned object is non-null.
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

public final class AddToolButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout addToolButtonContainer;

  /**
   * Guidelines are views too, so the layout must declare both with these ids or bind throws.
   */
  @NonNull
  public final Guideline guidelineDesc;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final ImageView ivAddToolImage;

  @NonNull
  public final ImageView ivCraftsmanLogo;

  @NonNull
  public final TextView tvAddToolDesc;

  @NonNull
  public final TextView tvAddToolTitle;

  private AddToolButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addToolButtonContainer, @NonNull Guideline guidelineDesc,
      @NonNull Guideline guidelineTitle, @NonNull ImageView ivAddToolImage,
      @NonNull ImageView ivCraftsmanLogo, @NonNull TextView tvAddToolDesc,
      @NonNull TextView tvAddToolTitle) {
    this.rootView = rootView;
    this.addToolButtonContainer = addToolButtonContainer;
    this.guidelineDesc = guidelineDesc;
    this.guidelineTitle = guidelineTitle;
    this.ivAddToolImage = ivAddToolImage;
    this.ivCraftsmanLogo = ivCraftsmanLogo;
    this.tvAddToolDesc = tvAddToolDesc;
    this.tvAddToolTitle = tvAddToolTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToolButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToolButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, which bind needs to
    // cast; attaching happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.add_tool_button_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToolButtonLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root is not searched for: the cast alone yields the container, and it fails with
      // ClassCastException if the root is some other view type.
      ConstraintLayout addToolButtonContainer = (ConstraintLayout) rootView;

      id = R.id.guideline_desc;
      Guideline guidelineDesc = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDesc == null) {
        break missingId;
      }

      id = R.id.guideline_title;
      Guideline guidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_tool_image;
      ImageView ivAddToolImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToolImage == null) {
        break missingId;
      }

      id = R.id.iv_craftsman_logo;
      ImageView ivCraftsmanLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCraftsmanLogo == null) {
        break missingId;
      }

      id = R.id.tv_add_tool_desc;
      TextView tvAddToolDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToolDesc == null) {
        break missingId;
      }

      id = R.id.tv_add_tool_title;
      TextView tvAddToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToolTitle == null) {
        break missingId;
      }

      // Passing the same cast root twice is what makes getRoot() and addToolButtonContainer
      // identical.
      return new AddToolButtonLayoutBinding((ConstraintLayout) rootView, addToolButtonContainer,
          guidelineDesc, guidelineTitle, ivAddToolImage, ivCraftsmanLogo, tvAddToolDesc,
          tvAddToolTitle);
    }
    // Example: if both guidelines and ivAddToolImage are found but iv_craftsman_logo is absent, id
    // holds R.id.iv_craftsman_logo and the message ends in "<package>:id/iv_craftsman_logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
