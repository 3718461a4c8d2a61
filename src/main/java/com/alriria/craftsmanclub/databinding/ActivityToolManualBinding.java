/*
 * Binds the activity_tool_manual layout to typed fields. Either inflate overload builds the view
 * tree from that layout, adds it to a parent only on request, and passes the root to bind, which
 * can also take a root inflated elsewhere. bind looks up each required child by ID in field order,
 * wraps the included loading view in its own binding, and builds the immutable holder through the
 * private constructor. If any lookup fails it throws instead of returning, so a returned binding
 * never holds a null looked-up view.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.alriria.craftsmanclub.R;

/**
 * Fields are public and final, so callers read views directly and a binding always refers to the
 * one tree it was built from.
 */
public final class ActivityToolManualBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnShare;

  /**
   * Holds the root itself, not a child: bind assigns it from the cast root, so it and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView headerSubTitle;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LoadingBlockScreenBinding loading;

  @NonNull
  public final PDFView pdfView;

  private ActivityToolManualBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnShare,
      @NonNull RelativeLayout container, @NonNull TextView headerSubTitle,
      @NonNull TextView headerTitle, @NonNull LoadingBlockScreenBinding loading,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.container = container;
    this.headerSubTitle = headerSubTitle;
    this.headerTitle = headerTitle;
    this.loading = loading;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolManualBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and has no parent to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching; parent, when given, only supplies layout params.
    // Attaching happens in the next step and only on request.
    View root = inflater.inflate(R.layout.activity_tool_manual, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolManualBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout, before the
      // remaining four lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.header_sub_title;
      TextView headerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubTitle == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBlockScreenBinding binding_loading = LoadingBlockScreenBinding.bind(loading);

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views.
      return new ActivityToolManualBinding((RelativeLayout) rootView, btnBack, btnShare, container,
          headerSubTitle, headerTitle, binding_loading, pdfView);
    }
    // Lookups run in field order, so only the first absent view is named, e.g. "Missing required
    // view with ID: com.alriria.craftsmanclub:id/btnShare".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
