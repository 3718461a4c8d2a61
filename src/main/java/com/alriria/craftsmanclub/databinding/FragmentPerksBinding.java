/*
 * Binds the fragment_perks layout to typed fields. It holds two RecyclerViews, a
 * SwipeRefreshLayout, header and placeholder views, and three included sub-layouts, each wrapped
 * in its own binding class. Both inflate overloads delegate to bind. bind resolves the children in
 * declaration order, binds each include as soon as it is found, and throws a NullPointerException
 * naming the first missing ID. The root ConstraintLayout is exposed twice, through getRoot() and
 * the container field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

/**
 * All fields are final and set once by the private constructor, so an instance cannot be rebound
 * to another view tree.
 */
public final class FragmentPerksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built by PowerUpBannerBinding.bind from the view found under
   * banner_container, not that view itself.
   */
  @NonNull
  public final PowerUpBannerBinding bannerContainer;

  @NonNull
  public final UnlockBannerBinding bannerProgressbar;

  /**
   * Refers to the same ConstraintLayout as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView imgPerksPlaceholder;

  @NonNull
  public final LinearLayout llBannerContainer;

  /**
   * Binding of the include found under perks_blocked; like the two banners, it is built by its own
   * class's bind.
   */
  @NonNull
  public final PerksBlockedScreenBinding perksBlocked;

  @NonNull
  public final RecyclerView perksListView;

  /**
   * Only the view is bound; this class sets no refresh listener or refreshing state.
   */
  @NonNull
  public final SwipeRefreshLayout perksPulltoRefresh;

  @NonNull
  public final RelativeLayout toolBoxHeader;

  @NonNull
  public final TextView tvActivePerk;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvUpcoming;

  @NonNull
  public final RecyclerView upcomingPerksListView;

  private FragmentPerksBinding(@NonNull ConstraintLayout rootView,
      @NonNull PowerUpBannerBinding bannerContainer,
      @NonNull UnlockBannerBinding bannerProgressbar, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView imgPerksPlaceholder, @NonNull LinearLayout llBannerContainer,
      @NonNull PerksBlockedScreenBinding perksBlocked, @NonNull RecyclerView perksListView,
      @NonNull SwipeRefreshLayout perksPulltoRefresh, @NonNull RelativeLayout toolBoxHeader,
      @NonNull TextView tvActivePerk, @NonNull TextView tvPlaceholder, @NonNull TextView tvUpcoming,
      @NonNull RecyclerView upcomingPerksListView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerProgressbar = bannerProgressbar;
    this.container = container;
    this.imgPerksPlaceholder = imgPerksPlaceholder;
    this.llBannerContainer = llBannerContainer;
    this.perksBlocked = perksBlocked;
    this.perksListView = perksListView;
    this.perksPulltoRefresh = perksPulltoRefresh;
    this.toolBoxHeader = toolBoxHeader;
    this.tvActivePerk = tvActivePerk;
    this.tvPlaceholder = tvPlaceholder;
    this.tvUpcoming = tvUpcoming;
    this.upcomingPerksListView = upcomingPerksListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call, so root is the layout root. parent only provides
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_perks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.banner_container;
      View bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }
      // The include is bound right after its lookup, so any exception from
      // PowerUpBannerBinding.bind is raised before later IDs are checked.
      PowerUpBannerBinding binding_bannerContainer = PowerUpBannerBinding.bind(bannerContainer);

      id = R.id.banner_progressbar;
      View bannerProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bannerProgressbar == null) {
        break missingId;
      }
      UnlockBannerBinding binding_bannerProgressbar = UnlockBannerBinding.bind(bannerProgressbar);

      // Taken from the root by cast with no lookup, so it cannot cause the missing-ID exit. id
      // still holds banner_progressbar's ID at this point.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_perks_placeholder;
      AppCompatImageView imgPerksPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPerksPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_banner_container;
      LinearLayout llBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContainer == null) {
        break missingId;
      }

      id = R.id.perks_blocked;
      View perksBlocked = ViewBindings.findChildViewById(rootView, id);
      if (perksBlocked == null) {
        break missingId;
      }
      // The third include is handled like the two banners: it is found as a plain View, then
      // wrapped by its binding class.
      PerksBlockedScreenBinding binding_perksBlocked = PerksBlockedScreenBinding.bind(perksBlocked);

      id = R.id.perks_list_view;
      RecyclerView perksListView = ViewBindings.findChildViewById(rootView, id);
      if (perksListView == null) {
        break missingId;
      }

      id = R.id.perks_pullto_refresh;
      SwipeRefreshLayout perksPulltoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (perksPulltoRefresh == null) {
        break missingId;
      }

      id = R.id.tool_box_header;
      RelativeLayout toolBoxHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolBoxHeader == null) {
        break missingId;
      }

      id = R.id.tv_active_perk;
      TextView tvActivePerk = ViewBindings.findChildViewById(rootView, id);
      if (tvActivePerk == null) {
        break missingId;
      }

      id = R.id.tv_placeholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_upcoming;
      TextView tvUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcoming == null) {
        break missingId;
      }

      // This is the last of twelve lookups. With all of them found, the constructor below receives
      // the three include bindings in place of their raw views.
      id = R.id.upcoming_perks_list_view;
      RecyclerView upcomingPerksListView = ViewBindings.findChildViewById(rootView, id);
      if (upcomingPerksListView == null) {
        break missingId;
      }

      // The root is cast once more here, so container and rootView end up as one instance.
      return new FragmentPerksBinding((ConstraintLayout) rootView, binding_bannerContainer,
          binding_bannerProgressbar, container, imgPerksPlaceholder, llBannerContainer,
          binding_perksBlocked, perksListView, perksPulltoRefresh, toolBoxHeader, tvActivePerk,
          tvPlaceholder, tvUpcoming, upcomingPerksListView);
    }
    // Reports the ID of the first failed lookup. With perks_list_view absent, for example, the
    // message reads "Missing required view with ID: com.alriria.craftsmanclub:id/perks_list_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
