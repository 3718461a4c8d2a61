/*
 * Binds the views of the fragment_home layout to typed final fields, so callers reach them without
 * their own findViewById calls. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind. It resolves every
 * required child and either returns a fully populated binding or throws a NullPointerException
 * naming the first ID it cannot find. The object holds nothing beyond these view references.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, which only bind
 * calls, after all lookups succeed.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. Its type comes from the cast in bind, so a
   * layout whose root is not a ConstraintLayout fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built by WelcomeBackBannerBinding.bind from the view found under
   * banner_welcome_back, not that view itself.
   */
  @NonNull
  public final WelcomeBackBannerBinding bannerWelcomeBack;

  @NonNull
  public final CardView cvUserManual;

  @NonNull
  public final ScrollView homeContainer;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final TextView todaysOffersHeader;

  @NonNull
  public final TextView todaysPicksHeader;

  /**
   * Only the view is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView todaysPicksList;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvExploreSubtitle;

  @NonNull
  public final TextView tvUserManual;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WelcomeBackBannerBinding bannerWelcomeBack, @NonNull CardView cvUserManual,
      @NonNull ScrollView homeContainer, @NonNull ImageView ivPdf,
      @NonNull TextView todaysOffersHeader, @NonNull TextView todaysPicksHeader,
      @NonNull RecyclerView todaysPicksList, @NonNull TextView tvExplore,
      @NonNull TextView tvExploreSubtitle, @NonNull TextView tvUserManual) {
    this.rootView = rootView;
    this.bannerWelcomeBack = bannerWelcomeBack;
    this.cvUserManual = cvUserManual;
    this.homeContainer = homeContainer;
    this.ivPdf = ivPdf;
    this.todaysOffersHeader = todaysOffersHeader;
    this.todaysPicksHeader = todaysPicksHeader;
    this.todaysPicksList = todaysPicksList;
    this.tvExplore = tvExplore;
    this.tvExploreSubtitle = tvExploreSubtitle;
    this.tvUserManual = tvUserManual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is always
    // false here. This makes root the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.banner_welcome_back;
      View bannerWelcomeBack = ViewBindings.findChildViewById(rootView, id);
      if (bannerWelcomeBack == null) {
        break missingId;
      }
      // The include is bound right after its lookup, so any exception from
      // WelcomeBackBannerBinding.bind is raised before the remaining IDs are checked.
      WelcomeBackBannerBinding binding_bannerWelcomeBack = WelcomeBackBannerBinding.bind(bannerWelcomeBack);

      id = R.id.cv_user_manual;
      CardView cvUserManual = ViewBindings.findChildViewById(rootView, id);
      if (cvUserManual == null) {
        break missingId;
      }

      id = R.id.home_container;
      ScrollView homeContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.iv_pdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.todays_offers_header;
      TextView todaysOffersHeader = ViewBindings.findChildViewById(rootView, id);
      if (todaysOffersHeader == null) {
        break missingId;
      }

      id = R.id.todays_picks_header;
      TextView todaysPicksHeader = ViewBindings.findChildViewById(rootView, id);
      if (todaysPicksHeader == null) {
        break missingId;
      }

      id = R.id.todays_picks_list;
      RecyclerView todaysPicksList = ViewBindings.findChildViewById(rootView, id);
      if (todaysPicksList == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      TextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tv_explore_subtitle;
      TextView tvExploreSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_user_manual;
      TextView tvUserManual = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManual == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root itself is not looked up but
      // cast here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, binding_bannerWelcomeBack,
          cvUserManual, homeContainer, ivPdf, todaysOffersHeader, todaysPicksHeader,
          todaysPicksList, tvExplore, tvExploreSubtitle, tvUserManual);
    }
    // If tv_explore is absent, the message reads "Missing required view with ID:
    // com.alriria.craftsmanclub:id/tv_explore".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
