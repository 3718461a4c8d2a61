package com.alriria.craftsmanclub.ui.addtool

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import javax.inject.Inject

/**
 * A full-height BottomSheetDialogFragment that shows the add menu
 */
class AddMenuBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Filled in onCreateView, so analytics can only be used from onViewCreated onward.
     */
    @Inject
    lateinit var analytics: AnalyticsApi

    // Define the behavior for the bottom sheet
    private var mBottomSheetBehavior: BottomSheetBehavior<*>? = null

    // Function to setup the full height of the bottom sheet
    private fun setupFullHeight(bottomSheet: View) {
        // The params are assigned back to the view so it requests a new layout. Changing the
        // height alone would not.
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    // Lifecycle method for when the fragment is created
    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run before onCreateDialog builds the dialog, which is why it is called
        // here.
        super.onCreate(savedInstanceState)

        // Apply a custom theme to the Fragment
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    // Function to create the dialog and set the listener for when the dialog is shown
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The bottom sheet view only exists once the dialog is shown, so its size and state are
        // set in the show listener. If design_bottom_sheet is not found, the sheet keeps its
        // default behaviour. The order matters: full height, then expanded, then dragging turned
        // off.
        val dialog: Dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Expand the bottom sheet to full height once the dialog is shown
        dialog.setOnShowListener(dialogs.DialogShowListener(this))

        return dialog
    }

    // Function to inflate the fragment's view and return it
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Extract the dependencies from the application and the Dagger graph
        val application = requireActivity().applicationContext as CraftsmanClubApplication
        // This must run before onViewCreated, which logs through analytics.
        application.component.inject(this)

        return inflater.inflate(R.layout.fragment_add_menu_bottom_sheet_dialog, container, false)
    }

    // Function that is called once the view has been created
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Log the event for the add action
        analytics.logEvent(AnalyticsConstants.Events.nav_add)

        // Add the back press handling to close the dialog
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // The callback is tied to viewLifecycleOwner, so it is removed when this view is
            // destroyed. It does not outlive the sheet.
            override fun handleOnBackPressed() {
                dismiss()
            }
        })
    }

    /**
     * Takes no arguments; the fragment needs no state from its caller.
     */
    companion object {
        // Function to create a new instance of this Fragment
        fun newInstance() = AddMenuBottomSheetDialogFragment()

        @JvmStatic
        fun AddMenuBottomSheetDialogFragment.onDialogShow(dialogInterface: android.content.DialogInterface) {
            (dialogInterface as BottomSheetDialog).findViewById<View>(
                com.alriria.craftsmanclub.R.id.design_bottom_sheet,
            )?.let {
                // Set up the BottomSheetBehavior
                mBottomSheetBehavior = BottomSheetBehavior.from(it).apply {
                    // Then we set the height of the bottom sheet to be full height
                    setupFullHeight(it)
                    // Once the height has been set, we set the state to expanded
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // Disable dragging once the sheet expands
                    isDraggable = false
                }
            }
        }
    }
}
