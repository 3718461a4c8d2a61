/*
 * Binds the views of the welcome_back_banner layout to typed fields, so callers reach the banner's
 * button, group, icon, progress container and three text views without their own lookups. Both
 * inflate overloads end in bind. bind looks up each required child and either returns a binding
 * that holds all of them or throws, naming the first absent id. getRoot exposes the FrameLayout
 * root.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAButton;

/**
 * The constructor is private and bind checks every lookup for null, so each public field of a
 * returned binding is non-null.
 */
public final class WelcomeBackBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CAButton btnWelcomeBanner;

    @NonNull
    public final Group groupWelcomeMessage;

    @NonNull
    public final AppCompatImageView icMessage;

    @NonNull
    public final ConstraintLayout progressBarContainer;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvWelcomeBack;

    private WelcomeBackBannerBinding(@NonNull FrameLayout rootView, @NonNull CAButton btnWelcomeBanner,
            @NonNull Group groupWelcomeMessage, @NonNull AppCompatImageView icMessage,
            @NonNull ConstraintLayout progressBarContainer, @NonNull TextView tvMessage,
            @NonNull TextView tvUserName, @NonNull TextView tvWelcomeBack) {
        this.rootView = rootView;
        this.btnWelcomeBanner = btnWelcomeBanner;
        this.groupWelcomeMessage = groupWelcomeMessage;
        this.icMessage = icMessage;
        this.progressBarContainer = progressBarContainer;
        this.tvMessage = tvMessage;
        this.tvUserName = tvUserName;
        this.tvWelcomeBack = tvWelcomeBack;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomeBackBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container until some
        // caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeBackBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // done by hand below, so the same path serves both flag values. A true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.welcome_back_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeBackBannerBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Lookups run in a fixed order, so when several views are absent the error names the
        // earliest one. For example, with both tv_message and tv_user_name missing, id ends
        // holding tv_message's id and the tv_user_name lookup never runs.
        missingId: {
            id = R.id.btn_welcome_banner;
            CAButton btnWelcomeBanner = ViewBindings.findChildViewById(rootView, id);
            if (btnWelcomeBanner == null) {
                break missingId;
            }

            id = R.id.group_welcome_message;
            Group groupWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
            if (groupWelcomeMessage == null) {
                break missingId;
            }

            id = R.id.ic_message;
            AppCompatImageView icMessage = ViewBindings.findChildViewById(rootView, id);
            if (icMessage == null) {
                break missingId;
            }

            id = R.id.progress_bar_container;
            ConstraintLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressBarContainer == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_welcome_back;
            TextView tvWelcomeBack = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcomeBack == null) {
                break missingId;
            }

            // This is reached only after all seven lookups succeed. The cast assumes the root is a
            // FrameLayout; any other root type fails here with ClassCastException rather than the
            // missing-view error.
            return new WelcomeBackBannerBinding((FrameLayout) rootView, btnWelcomeBanner, groupWelcomeMessage,
                    icMessage, progressBarContainer, tvMessage, tvUserName, tvWelcomeBack);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows the layout id instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
