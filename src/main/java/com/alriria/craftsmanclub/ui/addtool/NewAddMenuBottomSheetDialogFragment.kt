/*
 * Shows the add menu as a Material bottom sheet that opens fully expanded. onCreate applies the
 * custom theme, onCreateDialog attaches a show listener, and onDialogShown finds the sheet view,
 * sizes it and stores its behavior. Once the view exists, the fragment logs a navigation event,
 * dismisses on back and sends the close button through the activity's back handling.
 */
package com.alriria.craftsmanclub.ui.addtool

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.utils.Utils
import javax.inject.Inject

class NewAddMenuBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var analytics: AnalyticsApi

    companion object {
        fun newInstance(): NewAddMenuBottomSheetDialogFragment {
            return NewAddMenuBottomSheetDialogFragment()
        }

        /**
         * Casts to BottomSheetDialog, as onCreateDialog creates. If the sheet container is
         * missing, nothing changes and mBottomSheetBehavior stays unset. skipCollapsed makes a
         * downward drag hide the sheet instead of stopping at peek height.
         */
        @JvmStatic
        fun NewAddMenuBottomSheetDialogFragment.onDialogShown(dialogInterface: android.content.DialogInterface) {
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                mBottomSheetBehavior = BottomSheetBehavior.from(it)
                setupHeight(it)
                mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                mBottomSheetBehavior.skipCollapsed = true
            }
        }
    }

    /**
     * Assigned only in onDialogShown; reading it before then throws.
     */
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Example: if getSize reports y = 2000 and 100 dp converts to 300 px, the sheet is 1700 px
     * tall. The params are assigned back so the new height takes effect.
     */
    private fun setupHeight(bottomSheet: View) {
        val params = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        params.height = (Utils.getSize(requireActivity()).y)
                .minus(Utils.dpToPx(resources, 100))
        bottomSheet.layoutParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(dialogs.DialogShowListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val application = requireActivity().applicationContext as CraftsmanClubApplication
        application.component.inject(this)
        return inflater.inflate(
            R.layout.fragment_new_add_menu_bottom_sheet_dialog,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logEvent(AnalyticsConstants.Events.nav_add)
        // Tied to viewLifecycleOwner, so the callback is removed with the view. It is enabled from
        // the start, so it takes the activity's back event and dismisses the sheet.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
            }
        })

        requireView().findViewById<ImageButton>(R.id.btn_close_back_add_tool)
            .setOnClickListener {
                analytics.logEvent(AnalyticsConstants.Events.add_tool_close)
                // Goes through the activity's back dispatcher, where the callback registered above
                // dismisses the sheet.
                requireActivity().onBackPressed()
            }
    }
}
