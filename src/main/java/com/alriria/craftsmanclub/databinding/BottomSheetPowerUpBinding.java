/*
 * Holds typed references to the views of the power-up bottom sheet layout, so callers read them as
 * fields instead of searching by id. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up all ten required children in a fixed order and calls the private
 * constructor only when every one is found; otherwise it throws, naming the first absent id. The
 * root, a ConstraintLayout, is kept privately and handed out by getRoot.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAButton;
import com.alriria.craftsmanclub.theme.CAImageView;

@SuppressWarnings({
    "javadoc",
    "nullness"
})
public final class BottomSheetPowerUpBinding implements ViewBinding {
  // Root of the inflated tree, fixed at construction, so every field below belongs to this one
  // tree.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCloseBannerPowerUp;

  @NonNull
  public final CAButton btnGotItPowerUp;

  @NonNull
  public final CardView cardviewPowerUp;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineMarginTop;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineTopCorner;

  @NonNull
  public final CAImageView imgBannerBgPowerUp;

  // Typed as a plain View, so only View methods are available on it without a cast.
  @NonNull
  public final View powerUpBannerOverlayBg;

  // bind only confirms this WebView exists; it does no setup such as loading content.
  @NonNull
  public final WebView webvPowerUp;

  // Private so that instances come only from bind, which guarantees every argument is non-null.
  private BottomSheetPowerUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCloseBannerPowerUp, @NonNull CAButton btnGotItPowerUp,
      @NonNull CardView cardviewPowerUp, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineMarginTop, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineTopCorner, @NonNull CAImageView imgBannerBgPowerUp,
      @NonNull View powerUpBannerOverlayBg, @NonNull WebView webvPowerUp) {
    this.rootView = rootView;
    this.btnCloseBannerPowerUp = btnCloseBannerPowerUp;
    this.btnGotItPowerUp = btnGotItPowerUp;
    this.cardviewPowerUp = cardviewPowerUp;
    this.guidelineBottom = guidelineBottom;
    this.guidelineMarginTop = guidelineMarginTop;
    this.guidelineTop = guidelineTop;
    this.guidelineTopCorner = guidelineTopCorner;
    this.imgBannerBgPowerUp = imgBannerBgPowerUp;
    this.powerUpBannerOverlayBg = powerUpBannerOverlayBg;
    this.webvPowerUp = webvPowerUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Shortcut for inflating without a parent: the root gets no layout params from a container and
  // is not attached to one.
  @NonNull
  public static BottomSheetPowerUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPowerUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than the parent; the parent is passed only so matching layout params are built.
    View root = inflater.inflate(R.layout.bottom_sheet_power_up, parent, false);
    // Attaching is done by hand after inflation; a true flag requires a non-null parent, since
    // addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPowerUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed; for
      // example, a layout lacking the WebView leaves it at R.id.webv_power_up.
      id = R.id.btn_close_banner_power_up;
      ImageButton btnCloseBannerPowerUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseBannerPowerUp == null) {
        break missingId;
      }

      id = R.id.btn_got_it_power_up;
      CAButton btnGotItPowerUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGotItPowerUp == null) {
        break missingId;
      }

      id = R.id.cardview_power_up;
      CardView cardviewPowerUp = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPowerUp == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_margin_top;
      Guideline guidelineMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMarginTop == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_top_corner;
      Guideline guidelineTopCorner = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopCorner == null) {
        break missingId;
      }

      id = R.id.img_banner_bg_power_up;
      CAImageView imgBannerBgPowerUp = ViewBindings.findChildViewById(rootView, id);
      if (imgBannerBgPowerUp == null) {
        break missingId;
      }

      id = R.id.power_up_banner_overlay_bg;
      View powerUpBannerOverlayBg = ViewBindings.findChildViewById(rootView, id);
      if (powerUpBannerOverlayBg == null) {
        break missingId;
      }

      id = R.id.webv_power_up;
      WebView webvPowerUp = ViewBindings.findChildViewById(rootView, id);
      if (webvPowerUp == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children are present.
      return new BottomSheetPowerUpBinding((ConstraintLayout) rootView, btnCloseBannerPowerUp,
          btnGotItPowerUp, cardviewPowerUp, guidelineBottom, guidelineMarginTop, guidelineTop,
          guidelineTopCorner, imgBannerBgPowerUp, powerUpBannerOverlayBg, webvPowerUp);
    }
    // getResourceName yields the full package:type/entry name, so the message names the missing
    // view, for example ending in id/btn_got_it_power_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
