package com.alriria.craftsmanclub.ui.camerascan.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.alriria.craftsmanclub.R

/**
 * The title is shown as plain text, while infoText is parsed as HTML, so any markup in it renders
 * as formatting.
 */
class InfoDialog : DialogFragment(R.layout.info_dialog) {
    companion object {
        private const val INFO_TITLE = "infoTitle"
        private const val INFO_TEXT = "infoText"

        // Title and text travel in the arguments, so a dialog the system recreates still has them.
        fun newInstance(
            infoTitle:String, infoText: String) = InfoDialog().apply {
                arguments = bundleOf(INFO_TITLE to infoTitle, INFO_TEXT to infoText)
            }
        }

    private val infoTitle get() = requireArguments().getString(INFO_TITLE)
    private val infoText get() = requireArguments().getString(INFO_TEXT)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            //loads the title and the HTML-formatted description
        requireView().findViewById<TextView>(R.id.tv_info_title).text =  infoTitle
        // Legacy mode separates block elements such as paragraphs with blank lines.
        requireView().findViewById<TextView>(R.id.tv_info_text).text =
            HtmlCompat.fromHtml(infoText, HtmlCompat.FROM_HTML_MODE_LEGACY)

            //dismisses the dialog
        requireView().findViewById<AppCompatButton>(R.id.btn_got_it).setOnClickListener { dialog?.dismiss() }


            //makes the dialog's window background transparent
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

            //the dialog can only be closed with its button
        isCancelable = false

    }

}
