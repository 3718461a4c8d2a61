/*
 * Binds the dialog_scanner_error layout to one object whose final fields hold its CardView root
 * and six child views. The only way to get an instance is bind, and both inflate overloads call
 * bind after inflating the layout. bind looks up each child in turn and stops at the first one it
 * cannot find. When that happens it throws, naming that view's resource, so an object that is
 * returned never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alriria.craftsmanclub.R;
import com.alriria.craftsmanclub.theme.CAButton;

public final class DialogScannerErrorBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. bind casts the view it receives to CardView, so
     * a root of any other class fails with ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageButton btnCloseScanErrorDialog;

    @NonNull
    public final LinearLayout buttonlayout;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final TextView message;

    /**
     * Declared as the project's CAButton type. The generic lookup in bind casts its result to this
     * type, so a different view class under positive_button fails when it is assigned.
     */
    @NonNull
    public final CAButton positiveButton;

    @NonNull
    public final TextView title;

    /**
     * Private, so bind is the only caller. It just stores the views that bind has already checked
     * for null.
     */
    private DialogScannerErrorBinding(@NonNull CardView rootView,
            @NonNull ImageButton btnCloseScanErrorDialog, @NonNull LinearLayout buttonlayout,
            @NonNull AppCompatButton cancelButton, @NonNull TextView message,
            @NonNull CAButton positiveButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnCloseScanErrorDialog = btnCloseScanErrorDialog;
        this.buttonlayout = buttonlayout;
        this.cancelButton = cancelButton;
        this.message = message;
        this.positiveButton = positiveButton;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogScannerErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater builds no container layout params for the root and
        // attaches it nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScannerErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view separately. Passing parent
        // still lets the inflater build the root's layout params. When attachToParent is true,
        // parent must be non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.dialog_scanner_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogScannerErrorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Lookups run in alphabetical id order, and any miss breaks out of this block with id left
        // at that lookup. For example, if message and title are both absent, id holds R.id.message
        // at the break, so message is the view that gets reported.
        missingId: {
            id = R.id.btn_close_scan_error_dialog;
            ImageButton btnCloseScanErrorDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseScanErrorDialog == null) {
                break missingId;
            }

            id = R.id.buttonlayout;
            LinearLayout buttonlayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonlayout == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.positive_button;
            CAButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DialogScannerErrorBinding((CardView) rootView, btnCloseScanErrorDialog,
                    buttonlayout, cancelButton, message, positiveButton, title);
        }
        // Reached only through a break. getResourceName turns the last id tried into a
        // "package:id/name" string, for example "…:id/cancel_button" when that button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
