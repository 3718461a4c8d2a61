/*
 * Binds the welcome_back_banner_message layout, an icon and a message text under a
 * ConstraintLayout root, to typed fields. inflate inflates the layout and hands the root to bind.
 * bind checks ic_message, then tv_message, and either returns a binding holding both or throws
 * NullPointerException naming the first one missing.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;

public final class WelcomeBackBannerMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icMessage;

    @NonNull
    public final TextView tvMessage;

    private WelcomeBackBannerMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icMessage, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.icMessage = icMessage;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelcomeBackBannerMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeBackBannerMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the root is added to it by hand when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.welcome_back_banner_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelcomeBackBannerMessageBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // If ic_message is absent, the block exits before tv_message is searched, so the error
        // names ic_message even when both views are missing.
        missingId: {
            id = R.id.ic_message;
            AppCompatImageView icMessage = ViewBindings.findChildViewById(rootView, id);
            if (icMessage == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. A root of another type throws
            // ClassCastException even though both children were found.
            return new WelcomeBackBannerMessageBinding((ConstraintLayout) rootView, icMessage, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
