/*
 * Shows a scanner error dialog that the user can only close through its own buttons. The title,
 * message, up to two buttons and a close button are set through newInstance before the dialog is
 * shown. The factory copies its arguments into public mutable fields, and onViewCreated reads
 * those fields once to fill the layout. A button's label and listener are applied only when its
 * text is non-null, but whether it is visible depends only on whether its action is null.
 */
package com.alriria.craftsmanclub.ui.camerascan.view

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.theme.CAButton

class ScannerErrorDialog : DialogFragment(R.layout.dialog_scanner_error) {

    companion object {
        fun newInstance(title: String?, message: String?, cancelText: String?, positiveText: String?,
                        cancelAction: View.OnClickListener?, positiveAction: View.OnClickListener?, xAction: View.OnClickListener) = ScannerErrorDialog().apply {
            dialogTitle = title
            dialogMessage = message
            dialogCancelText = cancelText
            dialogPositiveText = positiveText
            dialogCancelAction = cancelAction
            dialogPositiveAction = positiveAction
            dialogXAction = xAction
        }

    }

    /**
     * These are plain fields rather than fragment arguments, and onViewCreated reads them, so
     * changing them after the view exists does not update the screen.
     */
    var dialogTitle: String? = null
    var dialogMessage: String? = null
    var dialogCancelText: String? = null
    var dialogPositiveText: String? = null
    var dialogCancelAction: View.OnClickListener? = null
    var dialogPositiveAction: View.OnClickListener? = null
    var dialogXAction: View.OnClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.title).text = dialogTitle
        requireView().findViewById<TextView>(R.id.message).text = dialogMessage

        if (dialogCancelText != null) {
            requireView().findViewById<AppCompatButton>(R.id.cancel_button).text = dialogCancelText
            requireView().findViewById<AppCompatButton>(R.id.cancel_button).setOnClickListener(dialogCancelAction)
        }

        if (dialogPositiveText != null) {
            requireView().findViewById<CAButton>(R.id.positive_button).text = dialogPositiveText
            requireView().findViewById<CAButton>(R.id.positive_button).setOnClickListener(dialogPositiveAction)
        }

        // For example, cancel text "Retry" with a null cancel action gives the button its label
        // and then hides it.
        if (dialogCancelAction == null) requireView().findViewById<AppCompatButton>(R.id.cancel_button).visibility = View.GONE
        if (dialogPositiveAction == null) requireView().findViewById<CAButton>(R.id.positive_button).visibility = View.GONE
        // With no close action, the X button just dismisses the dialog; a supplied action replaces
        // that, so it must dismiss the dialog itself if closing is wanted.
        if (dialogXAction == null) {
            requireView().findViewById<ImageButton>(R.id.btn_close_scan_error_dialog).setOnClickListener { dismiss() }
        } else {
            requireView().findViewById<ImageButton>(R.id.btn_close_scan_error_dialog).setOnClickListener(dialogXAction)
        }

        //makes the dialog's window background transparent
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

        //the dialog can only be closed with its buttons
        isCancelable = false

    }

}
