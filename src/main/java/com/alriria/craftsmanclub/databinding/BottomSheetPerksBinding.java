/*
 * Binds the perks bottom sheet layout to typed fields: a confirm button, a CAUnlockPerksHeader,
 * four guidelines and a WebView. Both inflate overloads build the tree from
 * R.layout.bottom_sheet_perks and hand it to bind. bind searches for each child below the root in
 * a fixed order and throws on the first absent one. Otherwise it passes the cast root and all
 * seven children to the private constructor, and the binding then serves them as final fields.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAButton;
import com.alriria.craftsmanclub.theme.CAUnlockPerksHeader;

public final class BottomSheetPerksBinding implements ViewBinding {
  /**
   * Root of the sheet, returned by getRoot; no field here aliases it, since every other field
   * comes from a child lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CAButton btnGotItPerks;

  /**
   * Typed as the app's CAUnlockPerksHeader, so the child with id cardview_perks must be of that
   * type to bind.
   */
  @NonNull
  public final CAUnlockPerksHeader cardviewPerks;

  /**
   * Four separate guidelines are bound, each needing its own id in the layout; one missing id
   * fails bind even though the others exist.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineTopParent;

  @NonNull
  public final Guideline guidelineTopWebview;

  @NonNull
  public final WebView webvPerks;

  private BottomSheetPerksBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAButton btnGotItPerks, @NonNull CAUnlockPerksHeader cardviewPerks,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineTopParent, @NonNull Guideline guidelineTopWebview,
      @NonNull WebView webvPerks) {
    this.rootView = rootView;
    this.btnGotItPerks = btnGotItPerks;
    this.cardviewPerks = cardviewPerks;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.guidelineTopParent = guidelineTopParent;
    this.guidelineTopWebview = guidelineTopWebview;
    this.webvPerks = webvPerks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPerksBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent, leaving placement and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, since inflation never attaches; attaching happens next
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_perks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPerksBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Any lookup returning null breaks to the throw, so the constructor sees seven non-null
    // children; the earliest missing one in this sequence decides the message.
    missingId: {
      id = R.id.btn_got_it_perks;
      CAButton btnGotItPerks = ViewBindings.findChildViewById(rootView, id);
      if (btnGotItPerks == null) {
        break missingId;
      }

      id = R.id.cardview_perks;
      CAUnlockPerksHeader cardviewPerks = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPerks == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_top_parent;
      Guideline guidelineTopParent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopParent == null) {
        break missingId;
      }

      id = R.id.guideline_top_webview;
      Guideline guidelineTopWebview = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopWebview == null) {
        break missingId;
      }

      id = R.id.webv_perks;
      WebView webvPerks = ViewBindings.findChildViewById(rootView, id);
      if (webvPerks == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of another type surfaces as
      // ClassCastException here rather than as a missing-view error.
      return new BottomSheetPerksBinding((ConstraintLayout) rootView, btnGotItPerks, cardviewPerks,
          guidelineBottom, guidelineTop, guidelineTopParent, guidelineTopWebview, webvPerks);
    }
    // id is still the value set just before the failed lookup, so a missing guideline_top_webview,
    // for instance, is named by that resource in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
