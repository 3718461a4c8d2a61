/*
 * Lets the user pick a purchase date for a Thing and saves it through EditToolInfoViewModel.
 * onCreateView injects the theme manager, builds the view model and a date picker preset to the
 * stored date, and then onViewCreated wires the observers, the text watcher and the click
 * listeners. A picked date is written into the text box as a formatted string, which enables the
 * confirm button, and saving turns that string back into UTC seconds. The handlers live in the
 * companion as static extension functions, so they can reach the fragment's private fields and
 * helpers.
 */
package com.alriria.craftsmanclub.ui.tooldetail

import com.alriria.craftsmanclub.ui.manualaddtool.ManualAddToolDatePickerListener
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.theme.CAButton
import com.alriria.craftsmanclub.theme.ThemeManager
import com.alriria.craftsmanclub.theme.ThemeUtils
import com.alriria.craftsmanclub.ui.usnsuccesscan.FutureDateValidator
import com.alriria.craftsmanclub.utils.Utils
import javax.inject.Inject
import dialogs.DialogShowListener

/**
 * Bottom sheet for adding or editing the purchase date of thing. The save goes through
 * EditToolInfoViewModel with the host ToolDetailActivity's ThingRepository, and the result is
 * pushed back to that activity.
 */
class AddEditPurchaseDateFragment(): BottomSheetDialogFragment() {

    // The Thing travels in the arguments, so a sheet the system recreates still has it.
    constructor(thing: Thing) : this() {
        arguments = bundleOf(ToolDetailActivity.KEY_THING to thing)
    }

    /**
     * Re-read from the arguments on every access; requireArguments throws when the no-arg
     * constructor was used without arguments, and the !! throws when the key is absent.
     */
    val thing: Thing get() = requireArguments().getParcelable(ToolDetailActivity.KEY_THING)!!
    /**
     * Borrows the host activity's repository, so hosting this sheet in any activity other than
     * ToolDetailActivity throws a ClassCastException.
     */
    val thingRepository: ThingRepository get() = (requireActivity() as ToolDetailActivity).viewModel.thingRepository

    /**
     * Filled by the inject call at the top of onCreateView, which runs before the picker theme
     * reads it.
     */
    @Inject lateinit var themeManager: ThemeManager
    /**
     * Built in onCreateView; onViewCreated adds its positive-button listener and onSelectDateClick
     * shows it.
     */
    private lateinit var datePicker: MaterialDatePicker<Long>
    /**
     * Stays null until the dialog is shown and the design_bottom_sheet view is found.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<*>? = null
    private lateinit var viewModel: EditToolInfoViewModel

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, for the theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(DialogShowListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity?.applicationContext as CraftsmanClubApplication).component.inject(this)

        // ViewModelProvider keeps the view model scoped to this fragment, so the factory is used
        // only when no instance exists yet.
        val factory = EditToolInfoViewModelFactory(thing, thingRepository)

        viewModel = ViewModelProvider(this, factory)[EditToolInfoViewModel::class.java]

        val calendarConstraints = CalendarConstraints.Builder()
            .setEnd(MaterialDatePicker.thisMonthInUtcMilliseconds())
            .setStart(1)
            .setValidator(FutureDateValidator())
            .build()

        // Today's date is the fallback selection when the Thing has no purchase date.
        val firstDate = MaterialDatePicker.todayInUtcMilliseconds()
        // The stored purchase date is in seconds; the picker expects milliseconds
        val purchaseDefaultDate = thing.purchaseDate?.toLong()?.times(1000) ?: firstDate
        // Preselection example: a stored date of 1700000000 seconds becomes 1700000000000
        // milliseconds.
        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.ToolAdded_Button_Text_SelectDate_Text))
            .setSelection(purchaseDefaultDate)
            .setCalendarConstraints(calendarConstraints)
            .setTheme(ThemeUtils.getCalendarBrandTheme(themeManager))
            .build()

        return inflater.inflate(R.layout.bottom_sheet_addedit_purchase_date, container, false)
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates once this
        // view is destroyed.
        viewModel.requestStatus.observe(viewLifecycleOwner, AddEditPurchaseDateObserver(this, 0))
        viewModel.updateResult.observe(viewLifecycleOwner, AddEditPurchaseDateObserver(this, 1))
        // When a date already exists, it is shown and confirm is enabled at once. Otherwise the
        // button keeps its state from the layout until text appears.
        thing.purchaseDate?.let {
            val timeSelectedAsUTC = it.toLong() * 1000
            val dateAsString: String = Utils.convertUTCtoLocalDate(timeSelectedAsUTC)
            requireView().findViewById<TextView>(R.id.purchase_date_text_box).text = dateAsString
            requireView().findViewById<CAButton>(R.id.confirm_purchase_date).isEnabled = true
        }

        requireView().findViewById<TextView>(R.id.purchase_date_content).text = getString(R.string.AddEdit_PurchaseDate_Label_PDContent_Text, thing.displayName)
        requireView().findViewById<TextView>(R.id.purchase_date_text_box).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The watcher checks the text box itself rather than s. Confirm is enabled
                    // exactly when the box holds any text, so clearing it disables saving.
                    requireView().findViewById<CAButton>(R.id.confirm_purchase_date).isEnabled = !requireView().findViewById<TextView>(R.id.purchase_date_text_box).text.isNullOrEmpty()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            setOnClickListener(AddEditPurchaseDateClickListener(this@AddEditPurchaseDateFragment, 0))
        }

        // The listener gets this fragment so the picked selection can reach onDateSelected.
        datePicker.addOnPositiveButtonClickListener(ManualAddToolDatePickerListener(this))

        requireView().findViewById<CAButton>(R.id.confirm_purchase_date).setOnClickListener(AddEditPurchaseDateClickListener(this, 2))
        requireView().findViewById<AppCompatImageView>(R.id.btn_close_edit_tool).setOnClickListener(AddEditPurchaseDateClickListener(this, 1))
    }

    companion object {
        fun newInstance(thing: Thing): AddEditPurchaseDateFragment {
            return AddEditPurchaseDateFragment(thing)
        }

        @SuppressLint("RestrictedApi")
        @JvmStatic
        fun AddEditPurchaseDateFragment.onDialogShown(dialogInterface: DialogInterface){
            // The cast assumes the dialog from onCreateDialog, which is a BottomSheetDialog.
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)?.let {
                mBottomSheetBehavior = BottomSheetBehavior.from(it)
                // Forcing full height and the expanded state, with dragging turned off, keeps the
                // user from swiping the sheet to a collapsed or dismissed state.
                setupFullHeight(it)
                mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                mBottomSheetBehavior?.setDraggable(false)
            }
        }

        @JvmStatic
        fun AddEditPurchaseDateFragment.onSelectDateClick(view: View) {
            // Shown on the activity's fragment manager under the tag "Calendar".
            datePicker.show(requireActivity().supportFragmentManager, "Calendar")
        }

        @JvmStatic
        fun AddEditPurchaseDateFragment.onSaveClick(view: View) {
            // The text must be in the format that convertUTCtoLocalDate produced, because
            // convertDateToUTCSeconds parses it back into seconds for the save.
            val date = requireView().findViewById<TextView>(R.id.purchase_date_text_box).text.toString()
            viewModel.saveOrUpdatePurchaseDate(Utils.convertDateToUTCSeconds(date))
        }

        @JvmStatic
        fun AddEditPurchaseDateFragment.onDataCallback(value: DataCallback<*>) {
            // Only ERROR and SUCCESS are acted on; every other status leaves the sheet as it is.
            when(value.status){
                Status.ERROR -> showError(R.string.Common_Alert_Error_ServerCommunication_Text)
                Status.SUCCESS -> {
                    // A successful result carrying a Thing replaces the activity's copy. The sheet
                    // is dismissed even when the data is null.
                    val data = value.data as Thing?
                    if(data != null) (activity as ToolDetailActivity).viewModel.updateThingObject(data)
                    dismiss()
                }
                else -> {}
            }
        }

        @JvmStatic
        fun AddEditPurchaseDateFragment.onLoadingChanged(value: Boolean){
            // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
            requireView().findViewById<View>(R.id.loading).visibility = if (value) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun AddEditPurchaseDateFragment.onCloseClick(view: View) {
            dismiss()
        }

        @JvmStatic
        fun AddEditPurchaseDateFragment.onDateSelected(selectedTime: Long) {
            // selectedTime is the picker's UTC millisecond selection, formatted as a date string.
            // Writing it into the text box fires the watcher, which enables confirm.
            val timeSelectedAsUTC = Utils.convertUTCtoLocalDate(selectedTime)
            requireView().findViewById<TextView>(R.id.purchase_date_text_box).text = timeSelectedAsUTC
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT lets the expanded sheet fill the whole parent height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun showError(@StringRes errorString: Int) {
        // The snackbar attaches to the root view above edit_tool_container, with an error-coloured
        // background.
        val snackBar: Snackbar = Snackbar.make(
            requireView().findViewById<ConstraintLayout>(R.id.edit_tool_container).rootView,
            errorString,
            Snackbar.LENGTH_SHORT
        )

        val view: View = snackBar.view
        view.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.input_text_layout_box_error_color)
        )

        // snackbar_text is the Material library's own message view inside the snackbar, so its
        // colour and icon can be changed here.
        val tv = view.findViewById<TextView>(R.id.snackbar_text)
        tv.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )

        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_exclamation_mark, 0, 0, 0)
        // The icon is set with intrinsic bounds, and a margin_10 gap separates it from the
        // message.
        val padding = resources.getDimensionPixelOffset(R.dimen.margin_10)
        tv.compoundDrawablePadding = padding

        snackBar.show()
    }
}
