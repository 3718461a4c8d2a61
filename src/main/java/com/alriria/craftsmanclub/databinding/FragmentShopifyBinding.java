package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

/**
 * Binds the Shopify fragment layout, a RelativeLayout root holding a WebView and an included
 * loading block that gets its own nested binding. bind takes the root as the container, then
 * requires the loading view and the web view by ID. It wraps the loading view with
 * LoadingBlockScreenBinding.bind before checking for the web view.
 */
public final class FragmentShopifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * This is a nested binding, not a view; its root and children come from
   * LoadingBlockScreenBinding.bind on the view found with the loading ID.
   */
  @NonNull
  public final LoadingBlockScreenBinding loading;

  @NonNull
  public final WebView webView;

  private FragmentShopifyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull LoadingBlockScreenBinding loading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root cast to RelativeLayout, so container and rootView refer to the
      // same view.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested bind runs before the web view check. If the included layout lacks one of its
      // own views, that call throws first, and the message names the missing view inside the
      // loading block rather than web_view.
      LoadingBlockScreenBinding binding_loading = LoadingBlockScreenBinding.bind(loading);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentShopifyBinding((RelativeLayout) rootView, container, binding_loading,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
