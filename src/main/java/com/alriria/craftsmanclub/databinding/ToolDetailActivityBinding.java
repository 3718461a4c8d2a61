/*
 * Holds typed references to the tool_detail_activity view tree: 24 public fields covering text
 * labels, buttons, images, a scroll view, a guideline, and three nested holders built from child
 * views. Both inflate overloads create the tree and pass it to bind. bind resolves each child in a
 * fixed order, aliases the root ConstraintLayout as containerDetailActivity, and wraps each of the
 * three nested children with its own binding's bind. The holder is built only when every lookup
 * succeeds; otherwise the first missing id is reported in a NullPointerException.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class ToolDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brand;

  @NonNull
  public final TextView brandTitle;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Same object as rootView, not a separate child; bind assigns the cast root here rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout containerDetailActivity;

  @NonNull
  public final CardView cvUserManual;

  @NonNull
  public final TextView displayName;

  /**
   * Nested holder whose root is the child with id eligible_to_powerup_card; its own fields come
   * from that holder's bind.
   */
  @NonNull
  public final OwnershipDetailsEligibleToPowerupCardBinding eligibleToPowerupCard;

  @NonNull
  public final AppCompatImageView extendedWarrantyChevronIcon;

  @NonNull
  public final ImageView ivOwnershipDetailsInfo;

  @NonNull
  public final ImageView ivPdf;

  /**
   * Nested holder built over the child with id loading_screen.
   */
  @NonNull
  public final LoadingBlockScreenBinding loadingScreen;

  @NonNull
  public final TextView modelNumber;

  @NonNull
  public final LinearLayoutCompat modelNumberContainer;

  @NonNull
  public final TextView modelNumberTitle;

  @NonNull
  public final ImageButton optionsMenu;

  @NonNull
  public final TextView ownershipHeaderLabel;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * Nested holder built over the child with id serialnumber_date_card.
   */
  @NonNull
  public final OwnershipDetailsSerialNumberDateCardBinding serialnumberDateCard;

  @NonNull
  public final AppCompatImageView thingImage;

  /**
   * A ConstraintLayout Guideline, which positions siblings but draws nothing; it is still required
   * to be present.
   */
  @NonNull
  public final Guideline toolBarGuideLine;

  @NonNull
  public final RelativeLayout toolDetail;

  @NonNull
  public final TextView tvAboutThisTool;

  @NonNull
  public final TextView tvModelNumberManual;

  @NonNull
  public final TextView tvUserManual;

  /**
   * Private: instances come only from bind, so all 25 references are non-null once constructed.
   */
  private ToolDetailActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brand,
      @NonNull TextView brandTitle, @NonNull ImageButton btnBack,
      @NonNull ConstraintLayout containerDetailActivity, @NonNull CardView cvUserManual,
      @NonNull TextView displayName,
      @NonNull OwnershipDetailsEligibleToPowerupCardBinding eligibleToPowerupCard,
      @NonNull AppCompatImageView extendedWarrantyChevronIcon,
      @NonNull ImageView ivOwnershipDetailsInfo, @NonNull ImageView ivPdf,
      @NonNull LoadingBlockScreenBinding loadingScreen, @NonNull TextView modelNumber,
      @NonNull LinearLayoutCompat modelNumberContainer, @NonNull TextView modelNumberTitle,
      @NonNull ImageButton optionsMenu, @NonNull TextView ownershipHeaderLabel,
      @NonNull ScrollView scrollView2,
      @NonNull OwnershipDetailsSerialNumberDateCardBinding serialnumberDateCard,
      @NonNull AppCompatImageView thingImage, @NonNull Guideline toolBarGuideLine,
      @NonNull RelativeLayout toolDetail, @NonNull TextView tvAboutThisTool,
      @NonNull TextView tvModelNumberManual, @NonNull TextView tvUserManual) {
    this.rootView = rootView;
    this.brand = brand;
    this.brandTitle = brandTitle;
    this.btnBack = btnBack;
    this.containerDetailActivity = containerDetailActivity;
    this.cvUserManual = cvUserManual;
    this.displayName = displayName;
    this.eligibleToPowerupCard = eligibleToPowerupCard;
    this.extendedWarrantyChevronIcon = extendedWarrantyChevronIcon;
    this.ivOwnershipDetailsInfo = ivOwnershipDetailsInfo;
    this.ivPdf = ivPdf;
    this.loadingScreen = loadingScreen;
    this.modelNumber = modelNumber;
    this.modelNumberContainer = modelNumberContainer;
    this.modelNumberTitle = modelNumberTitle;
    this.optionsMenu = optionsMenu;
    this.ownershipHeaderLabel = ownershipHeaderLabel;
    this.scrollView2 = scrollView2;
    this.serialnumberDateCard = serialnumberDateCard;
    this.thingImage = thingImage;
    this.toolBarGuideLine = toolBarGuideLine;
    this.toolDetail = toolDetail;
    this.tvAboutThisTool = tvAboutThisTool;
    this.tvModelNumberManual = tvModelNumberManual;
    this.tvUserManual = tvUserManual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater has no container to create layout params from and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the view is added by addView
    // below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.tool_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so id then names the earliest
      // missing child; for example, if brand_title and tv_user_manual are both absent, only
      // brand_title is reported.
      id = R.id.brand;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.brand_title;
      TextView brandTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandTitle == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root itself serves as containerDetailActivity; this cast throws ClassCastException
      // when the root is not a ConstraintLayout, after brand, brand_title and btn_back have
      // already been found.
      ConstraintLayout containerDetailActivity = (ConstraintLayout) rootView;

      id = R.id.cv_user_manual;
      CardView cvUserManual = ViewBindings.findChildViewById(rootView, id);
      if (cvUserManual == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.eligible_to_powerup_card;
      // Looked up as a plain View because it becomes the root of another binding rather than being
      // stored directly.
      View eligibleToPowerupCard = ViewBindings.findChildViewById(rootView, id);
      if (eligibleToPowerupCard == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the nested bind leaves this
      // method directly and bypasses the missing-id message below.
      OwnershipDetailsEligibleToPowerupCardBinding binding_eligibleToPowerupCard = OwnershipDetailsEligibleToPowerupCardBinding.bind(eligibleToPowerupCard);

      id = R.id.extended_warranty_chevron_icon;
      AppCompatImageView extendedWarrantyChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (extendedWarrantyChevronIcon == null) {
        break missingId;
      }

      id = R.id.iv_ownership_details_info;
      ImageView ivOwnershipDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnershipDetailsInfo == null) {
        break missingId;
      }

      id = R.id.iv_pdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      View loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }
      // Same pattern as the earlier card: the found view becomes the root of a
      // LoadingBlockScreenBinding before lookups continue with model_number.
      LoadingBlockScreenBinding binding_loadingScreen = LoadingBlockScreenBinding.bind(loadingScreen);

      id = R.id.model_number;
      TextView modelNumber = ViewBindings.findChildViewById(rootView, id);
      if (modelNumber == null) {
        break missingId;
      }

      id = R.id.model_number_container;
      LinearLayoutCompat modelNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (modelNumberContainer == null) {
        break missingId;
      }

      id = R.id.model_number_title;
      TextView modelNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (modelNumberTitle == null) {
        break missingId;
      }

      // This id is camelCase, unlike most ids here, so both the R field and the reported resource
      // name read optionsMenu.
      id = R.id.optionsMenu;
      ImageButton optionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (optionsMenu == null) {
        break missingId;
      }

      id = R.id.ownership_header_label;
      TextView ownershipHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (ownershipHeaderLabel == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.serialnumber_date_card;
      View serialnumberDateCard = ViewBindings.findChildViewById(rootView, id);
      if (serialnumberDateCard == null) {
        break missingId;
      }
      // Third and last nested holder; from here to the end only plain views are resolved.
      OwnershipDetailsSerialNumberDateCardBinding binding_serialnumberDateCard = OwnershipDetailsSerialNumberDateCardBinding.bind(serialnumberDateCard);

      id = R.id.thing_image;
      AppCompatImageView thingImage = ViewBindings.findChildViewById(rootView, id);
      if (thingImage == null) {
        break missingId;
      }

      id = R.id.tool_bar_guide_line;
      // The Guideline is found like any other child, so removing it from the layout makes bind
      // throw even though it draws nothing.
      Guideline toolBarGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (toolBarGuideLine == null) {
        break missingId;
      }

      id = R.id.tool_detail;
      RelativeLayout toolDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolDetail == null) {
        break missingId;
      }

      id = R.id.tv_about_this_tool;
      TextView tvAboutThisTool = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutThisTool == null) {
        break missingId;
      }

      id = R.id.tv_model_number_manual;
      TextView tvModelNumberManual = ViewBindings.findChildViewById(rootView, id);
      if (tvModelNumberManual == null) {
        break missingId;
      }

      id = R.id.tv_user_manual;
      TextView tvUserManual = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManual == null) {
        break missingId;
      }

      // Reached only when all lookups and nested binds succeed. The argument order must match the
      // constructor's parameter list, where containerDetailActivity is the same reference as the
      // first argument.
      return new ToolDetailActivityBinding((ConstraintLayout) rootView, brand, brandTitle, btnBack,
          containerDetailActivity, cvUserManual, displayName, binding_eligibleToPowerupCard,
          extendedWarrantyChevronIcon, ivOwnershipDetailsInfo, ivPdf, binding_loadingScreen,
          modelNumber, modelNumberContainer, modelNumberTitle, optionsMenu, ownershipHeaderLabel,
          scrollView2, binding_serialnumberDateCard, thingImage, toolBarGuideLine, toolDetail,
          tvAboutThisTool, tvModelNumberManual, tvUserManual);
    }
    // Resolves the numeric id left by the break to its package:type/entry name, for example
    // <package>:id/loading_screen, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
