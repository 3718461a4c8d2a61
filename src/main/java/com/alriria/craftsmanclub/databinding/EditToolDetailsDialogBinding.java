/*
 * Binds the edit_tool_details_dialog layout to a CardView root plus eleven named views, one of
 * which is the root itself. inflate always routes through bind, which runs the same first-miss
 * check as the other bindings. There is one difference: the container field is produced by casting
 * the root, not by a child lookup. The private constructor only stores the views bind found, so a
 * caller gets either a fully populated binding or a NullPointerException that names the first
 * missing id.
 */
package com.alriria.craftsmanclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAButton;
import com.alriria.craftsmanclub.theme.CATextInputLayout;

public final class EditToolDetailsDialogBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to CardView. editToolContainer refers to the same object.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageButton btnCloseEditToolDialog;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final AppCompatButton editToolCancelButton;

    /**
     * Not looked up by id. bind assigns the root view here, so this field and getRoot return the
     * same CardView.
     */
    @NonNull
    public final CardView editToolContainer;

    @NonNull
    public final CAButton editToolPositiveButton;

    /**
     * Typed as Material's CircularProgressIndicator, and the lookup's cast requires that exact
     * class or a subclass under the loading id.
     */
    @NonNull
    public final CircularProgressIndicator loading;

    @NonNull
    public final ConstraintLayout loadingView;

    /**
     * toolBrand and toolModelNumber are plain Material TextInputLayouts, while toolName uses the
     * project's CATextInputLayout. Each id in the layout must declare a class compatible with its
     * field, or the cast in bind fails.
     */
    @NonNull
    public final TextInputLayout toolBrand;

    @NonNull
    public final TextInputLayout toolModelNumber;

    @NonNull
    public final CATextInputLayout toolName;

    /**
     * Twelve views are passed in a fixed order, and several share a type (two CardViews, two
     * TextInputLayouts). Swapping same-typed arguments would compile without error, so the order
     * must follow the field list.
     */
    private EditToolDetailsDialogBinding(@NonNull CardView rootView,
            @NonNull ImageButton btnCloseEditToolDialog, @NonNull LinearLayout buttonLayout,
            @NonNull TextView dialogTitle, @NonNull AppCompatButton editToolCancelButton,
            @NonNull CardView editToolContainer, @NonNull CAButton editToolPositiveButton,
            @NonNull CircularProgressIndicator loading, @NonNull ConstraintLayout loadingView,
            @NonNull TextInputLayout toolBrand, @NonNull TextInputLayout toolModelNumber,
            @NonNull CATextInputLayout toolName) {
        this.rootView = rootView;
        this.btnCloseEditToolDialog = btnCloseEditToolDialog;
        this.buttonLayout = buttonLayout;
        this.dialogTitle = dialogTitle;
        this.editToolCancelButton = editToolCancelButton;
        this.editToolContainer = editToolContainer;
        this.editToolPositiveButton = editToolPositiveButton;
        this.loading = loading;
        this.loadingView = loadingView;
        this.toolBrand = toolBrand;
        this.toolModelNumber = toolModelNumber;
        this.toolName = toolName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static EditToolDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditToolDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that bind sees a detached root. When
        // attachToParent is true, the caller's parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.edit_tool_details_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditToolDetailsDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Ids are checked in alphabetical order. If both tool_brand and tool_name are missing, the
        // exception names tool_brand, because the block exits at the first null.
        missingId: {
            id = R.id.btn_close_edit_tool_dialog;
            ImageButton btnCloseEditToolDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseEditToolDialog == null) {
                break missingId;
            }

            id = R.id.button_layout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.edit_tool_cancel_button;
            AppCompatButton editToolCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (editToolCancelButton == null) {
                break missingId;
            }

            // The container is the root view itself, so it is cast instead of searched for, and id
            // is left unchanged. A root that is not a CardView throws ClassCastException here,
            // before the remaining lookups run.
            CardView editToolContainer = (CardView) rootView;

            id = R.id.edit_tool_positive_button;
            CAButton editToolPositiveButton = ViewBindings.findChildViewById(rootView, id);
            if (editToolPositiveButton == null) {
                break missingId;
            }

            id = R.id.loading;
            CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.loading_view;
            ConstraintLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tool_brand;
            TextInputLayout toolBrand = ViewBindings.findChildViewById(rootView, id);
            if (toolBrand == null) {
                break missingId;
            }

            id = R.id.tool_model_number;
            TextInputLayout toolModelNumber = ViewBindings.findChildViewById(rootView, id);
            if (toolModelNumber == null) {
                break missingId;
            }

            id = R.id.tool_name;
            CATextInputLayout toolName = ViewBindings.findChildViewById(rootView, id);
            if (toolName == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView parameter. It succeeds because the
            // same cast already passed when editToolContainer was assigned.
            return new EditToolDetailsDialogBinding((CardView) rootView, btnCloseEditToolDialog,
                    buttonLayout, dialogTitle, editToolCancelButton, editToolContainer,
                    editToolPositiveButton, loading, loadingView, toolBrand, toolModelNumber,
                    toolName);
        }
        // Reached only from a break. id still holds the lookup that returned null, for example
        // R.id.loading_view, which getResourceName renders as "…:id/loading_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
