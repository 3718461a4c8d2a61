/*
 * Inflates the toolbox screen layout and exposes its views as typed, non-null fields, so callers
 * need no id lookups of their own. Both inflate overloads lead into bind, and callers may also
 * call bind on a view they inflated themselves. bind finds every child by id in a fixed order and
 * calls the private constructor only when all of them were found, so a built instance never holds
 * a missing view. The root is cast to ConstraintLayout and stored twice, as rootView and as
 * container. Three included layouts are wrapped in their own binding classes rather than held as
 * plain views.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAPowerUpBanner;
import com.alriria.craftsmanclub.theme.CAWorkbenchCounterHeader;

public final class FragmentToolboxBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type from View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addToolsLabel;

  @NonNull
  public final ConstraintLayout allToolsTab;

  @NonNull
  public final CAPowerUpBanner bannerPowerUp;

  @NonNull
  public final CAWorkbenchCounterHeader bannerProgressbar;

  /**
   * Same object as rootView: bind takes it from the cast of the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * layoutTabAll and layoutTabPowered share the TabCustomTextBinding type, so the two tabs reuse
   * one included layout and differ only by their include ids.
   */
  @NonNull
  public final TabCustomTextBinding layoutTabAll;

  @NonNull
  public final TabCustomTextBinding layoutTabPowered;

  @NonNull
  public final LinearLayout llBannerContainer;

  /**
   * Wraps the included placeholder layout, so its inner views are reached through this nested
   * binding rather than through fields here.
   */
  @NonNull
  public final PlaceholderEmptyToolListBinding placherholderRecyclerviewTools;

  @NonNull
  public final ConstraintLayout poweredUpTab;

  @NonNull
  public final ConstraintLayout tabOptions;

  @NonNull
  public final RelativeLayout toolBoxHeader;

  @NonNull
  public final RelativeLayout toolListView;

  @NonNull
  public final RecyclerView toolListViewRecyclerview;

  @NonNull
  public final SwipeRefreshLayout toolboxPulltoRefresh;

  private FragmentToolboxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addToolsLabel,
      @NonNull ConstraintLayout allToolsTab, @NonNull CAPowerUpBanner bannerPowerUp,
      @NonNull CAWorkbenchCounterHeader bannerProgressbar, @NonNull ConstraintLayout container,
      @NonNull TabCustomTextBinding layoutTabAll, @NonNull TabCustomTextBinding layoutTabPowered,
      @NonNull LinearLayout llBannerContainer,
      @NonNull PlaceholderEmptyToolListBinding placherholderRecyclerviewTools,
      @NonNull ConstraintLayout poweredUpTab, @NonNull ConstraintLayout tabOptions,
      @NonNull RelativeLayout toolBoxHeader, @NonNull RelativeLayout toolListView,
      @NonNull RecyclerView toolListViewRecyclerview,
      @NonNull SwipeRefreshLayout toolboxPulltoRefresh) {
    this.rootView = rootView;
    this.addToolsLabel = addToolsLabel;
    this.allToolsTab = allToolsTab;
    this.bannerPowerUp = bannerPowerUp;
    this.bannerProgressbar = bannerProgressbar;
    this.container = container;
    this.layoutTabAll = layoutTabAll;
    this.layoutTabPowered = layoutTabPowered;
    this.llBannerContainer = llBannerContainer;
    this.placherholderRecyclerviewTools = placherholderRecyclerviewTools;
    this.poweredUpTab = poweredUpTab;
    this.tabOptions = tabOptions;
    this.toolBoxHeader = toolBoxHeader;
    this.toolListView = toolListView;
    this.toolListViewRecyclerview = toolListViewRecyclerview;
    this.toolboxPulltoRefresh = toolboxPulltoRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree; the caller must attach getRoot() itself.
   */
  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the inflater build layout params for the
    // root from parent, without adding the root to it.
    View root = inflater.inflate(R.layout.fragment_toolbox, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, before bind runs; bind searches only under root, so
      // attaching first does not change what it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Every failed lookup breaks out of this block to the throw below, and success returns from
    // inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.add_tools_label;
      TextView addToolsLabel = ViewBindings.findChildViewById(rootView, id);
      if (addToolsLabel == null) {
        break missingId;
      }

      id = R.id.all_tools_tab;
      ConstraintLayout allToolsTab = ViewBindings.findChildViewById(rootView, id);
      if (allToolsTab == null) {
        break missingId;
      }

      id = R.id.banner_power_up;
      CAPowerUpBanner bannerPowerUp = ViewBindings.findChildViewById(rootView, id);
      if (bannerPowerUp == null) {
        break missingId;
      }

      id = R.id.banner_progressbar;
      CAWorkbenchCounterHeader bannerProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bannerProgressbar == null) {
        break missingId;
      }

      // The root itself serves as container and needs no lookup; a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.layout_tab_all;
      View layoutTabAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabAll == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw its own exception,
      // naming a view inside that layout.
      TabCustomTextBinding binding_layoutTabAll = TabCustomTextBinding.bind(layoutTabAll);

      id = R.id.layout_tab_powered;
      View layoutTabPowered = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabPowered == null) {
        break missingId;
      }
      TabCustomTextBinding binding_layoutTabPowered = TabCustomTextBinding.bind(layoutTabPowered);

      id = R.id.ll_banner_container;
      LinearLayout llBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContainer == null) {
        break missingId;
      }

      id = R.id.placherholder_recyclerview_tools;
      View placherholderRecyclerviewTools = ViewBindings.findChildViewById(rootView, id);
      if (placherholderRecyclerviewTools == null) {
        break missingId;
      }
      PlaceholderEmptyToolListBinding binding_placherholderRecyclerviewTools = PlaceholderEmptyToolListBinding.bind(placherholderRecyclerviewTools);

      id = R.id.powered_up_tab;
      ConstraintLayout poweredUpTab = ViewBindings.findChildViewById(rootView, id);
      if (poweredUpTab == null) {
        break missingId;
      }

      id = R.id.tab_options;
      ConstraintLayout tabOptions = ViewBindings.findChildViewById(rootView, id);
      if (tabOptions == null) {
        break missingId;
      }

      id = R.id.tool_box_header;
      RelativeLayout toolBoxHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolBoxHeader == null) {
        break missingId;
      }

      id = R.id.tool_list_view;
      RelativeLayout toolListView = ViewBindings.findChildViewById(rootView, id);
      if (toolListView == null) {
        break missingId;
      }

      id = R.id.tool_list_view_recyclerview;
      RecyclerView toolListViewRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (toolListViewRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbox_pullto_refresh;
      SwipeRefreshLayout toolboxPulltoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (toolboxPulltoRefresh == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView and container are passed the
      // same object.
      return new FragmentToolboxBinding((ConstraintLayout) rootView, addToolsLabel, allToolsTab,
          bannerPowerUp, bannerProgressbar, container, binding_layoutTabAll,
          binding_layoutTabPowered, llBannerContainer, binding_placherholderRecyclerviewTools,
          poweredUpTab, tabOptions, toolBoxHeader, toolListView, toolListViewRecyclerview,
          toolboxPulltoRefresh);
    }
    // Example: if banner_power_up is absent, id still holds R.id.banner_power_up, so the message
    // gives its full resource name, such as package:id/banner_power_up, and names only that first
    // missing view even when later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
