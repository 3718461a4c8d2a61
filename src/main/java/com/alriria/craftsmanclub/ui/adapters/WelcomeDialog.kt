package com.alriria.craftsmanclub.ui.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.theme.CAButton
import com.alriria.craftsmanclub.theme.ThemeManager
import com.alriria.craftsmanclub.theme.ThemeUtils
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import javax.inject.Inject
import melsano.WelcomeDialogClickListener

class WelcomeDialog : DialogFragment() {

    @Inject
    lateinit var themeManager: ThemeManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Extract the dependencies from the application and the Dagger graph
        val application = requireActivity().applicationContext as CraftsmanClubApplication
        // Injection must happen before themeManager is read below. Reading the lateinit property
        // earlier would throw.
        application.component.inject(this)

        val view = inflater.inflate(R.layout.custom_dialog_welcome_to_toolbox, container, false)

        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

        // Set the welcome text based on the app brand and the current theme
        val welcomeTextView = view.findViewById<TextView>(R.id.textview_welcome)
        val text = ThemeUtils.getWelcomePopUpTextByBrand(themeManager, requireContext())
        welcomeTextView.text = text

        // Set up the onClick listener for the close button
        view.findViewById<ImageButton>(R.id.btn_close_dialog_welcome_to_toolbox).setOnClickListener(WelcomeDialogClickListener(this, 0))

        // Set up the onClick listener for the "Go to Tools" button
        view.findViewById<CAButton>(R.id.btn_go_to_tools_welcome_dialog).setOnClickListener(WelcomeDialogClickListener(this, 1))

        return view
    }

    companion object {
        @JvmStatic
        fun WelcomeDialog.onCloseClick(view: View) {
            dismiss()
        }

        @JvmStatic
        fun WelcomeDialog.onGoToToolsClick(view: View) {
            (requireActivity() as MainActivity).goToToolBox()
            // The cast throws unless the host activity is MainActivity. Navigation happens first,
            // then the dialog closes.
            dismiss()
        }
    }
}
