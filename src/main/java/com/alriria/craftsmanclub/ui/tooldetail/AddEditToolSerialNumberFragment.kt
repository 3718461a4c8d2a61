/*
 * Shows a full-height bottom sheet where the user enters or edits the serial number of the Thing
 * passed in its arguments, and submits it through an EditToolInfoViewModel. onCreateView builds
 * that ViewModel from the argument Thing and the host activity's repository. onViewCreated then
 * fills in any stored serial number, makes the confirm button follow whether the field is empty,
 * observes the ViewModel's requestStatus and updateResult, and attaches click listeners. The
 * companion's extension handlers expand the sheet once it is shown, toggle the loading view, and
 * react to a save result by updating the activity's Thing and dismissing, or by showing an error
 * snackbar.
 */
package com.alriria.craftsmanclub.ui.tooldetail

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
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.theme.CAButton
import com.alriria.craftsmanclub.theme.CATextInputLayout
import dialogs.DialogShowListener

/**
 * Bottom sheet for adding or editing a thing's serial number. It must be hosted by
 * ToolDetailActivity, because a successful save casts the activity to it to push the updated
 * Thing, and the sheet saves through the activity's ThingRepository.
 */
class AddEditToolSerialNumberFragment() :
    BottomSheetDialogFragment() {

    // The Thing travels in the arguments, so a sheet the system recreates still has it.
    constructor(thing: Thing) : this() {
        arguments = bundleOf(ToolDetailActivity.KEY_THING to thing)
    }

    /**
     * Read again on every access. It throws if the arguments are missing or hold no Thing under
     * KEY_THING.
     */
    val thing: Thing get() = requireArguments().getParcelable(ToolDetailActivity.KEY_THING)!!
    /**
     * Only valid while the fragment is attached, because requireActivity throws otherwise.
     * onCreateView reads it once to build the ViewModel.
     */
    val thingRepository: ThingRepository get() = (requireActivity() as ToolDetailActivity).viewModel.thingRepository

    /**
     * Stays null until onDialogShown finds the design_bottom_sheet view.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Assigned in onCreateView. onViewCreated and onSaveClick run later and rely on it, and
     * reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: EditToolInfoViewModel

    companion object {
        fun newInstance(
            thing: Thing
        ) = AddEditToolSerialNumberFragment(thing)

        // Once shown, the sheet fills the screen, opens expanded and can't be dragged
        @JvmStatic
        fun AddEditToolSerialNumberFragment.onDialogShown(dialogInterface: DialogInterface) {
            // The cast holds because onCreateDialog returns the BottomSheetDialog created by
            // super.
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet)
            // If the container view is missing, the sheet keeps its default height and state.
            if (bottomSheet != null) {
                mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // The height is set to MATCH_PARENT before expanding, so STATE_EXPANDED covers the
                // whole screen instead of the content height.
                setupFullHeight(bottomSheet)
                mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                mBottomSheetBehavior?.isDraggable = false
            }
        }

        @JvmStatic
        fun AddEditToolSerialNumberFragment.onLoadingChanged(isLoading: Boolean) {
            // GONE rather than INVISIBLE, so the hidden loading view takes no layout space.
            if (isLoading) {
                requireView().findViewById<View>(R.id.loading).visibility = View.VISIBLE
            } else {
                requireView().findViewById<View>(R.id.loading).visibility = View.GONE
            }
        }

        @JvmStatic
        fun AddEditToolSerialNumberFragment.onDataCallback(result: DataCallback<*>) {
            when (result.status) {
                Status.SUCCESS -> {
                    // Data that is not a Thing throws ClassCastException here. Null data skips the
                    // activity update, but the sheet is still dismissed.
                    val data = result.data as Thing?
                    if (data != null) {
                        (activity as ToolDetailActivity).viewModel.updateThingObject(data)
                    }
                    dismiss()
                }
                // Any status other than SUCCESS or ERROR is ignored here.
                Status.ERROR ->
                    showError(R.string.EditToolName_Alert_Message_UpdateSerialNumberFailed_Text)
                else -> {}
            }
        }

        @JvmStatic
        fun AddEditToolSerialNumberFragment.onSaveClick(view: View) {
            // Sends the field's current text as it stands. The code here enables the confirm
            // button only when the field is non-empty, or when a stored serial number was filled
            // in.
            viewModel.saveOrUpdateSerialNumber(
                requireView().findViewById<CATextInputLayout>(R.id.serial_number_textbox).editText?.text.toString()
            )
        }

        @JvmStatic
        fun AddEditToolSerialNumberFragment.onCloseClick(view: View) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before onCreateDialog, so the dialog is built with this theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(DialogShowListener(this@AddEditToolSerialNumberFragment))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The provider is scoped to this fragment, so a recreated view gets the same ViewModel
        // back. The factory is only used the first time.
        viewModel = ViewModelProvider(
            this, EditToolInfoViewModelFactory(thing, thingRepository)
        ).get(EditToolInfoViewModel::class.java)

        return inflater.inflate(R.layout.bottom_sheet_addedit_serial_number, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // They differ only in the index 0 or 1.
        viewModel.requestStatus.observe(viewLifecycleOwner, AddEditSerialNumberObserver(this, 0))
        viewModel.updateResult.observe(viewLifecycleOwner, AddEditSerialNumberObserver(this, 1))

        // setText runs before the TextWatcher below is added, so the watcher does not fire. That
        // is why the button is enabled explicitly when a serial number is prefilled.
        thing.serialNumber?.let { serialNumber ->
            requireView().findViewById<CATextInputLayout>(R.id.serial_number_textbox).editText?.apply {
                setText(serialNumber)
            }
            requireView().findViewById<CAButton>(R.id.confirm_serial_number).apply {
                isEnabled = true
            }
        }

        requireView().findViewById<TextView>(R.id.serial_number_content).apply {
            text =
                getString(
                    R.string.AddEdit_SerialNumber_Label_SNContent_Text,
                    thing.displayName
                )
        }

        requireView().findViewById<CATextInputLayout>(R.id.serial_number_textbox)
            .editText?.apply {
                // Re-evaluated after every edit. For example, deleting the last character leaves
                // "" and disables confirm, and typing one character enables it again.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {}

                    override fun afterTextChanged(s: Editable?) {
                        requireView().findViewById<CAButton>(R.id.confirm_serial_number).apply {
                            isEnabled =
                                requireView().findViewById<CATextInputLayout>(R.id.serial_number_textbox).editText?.text.toString().isNotEmpty()
                        }
                    }
                })
            }

        // Index 0 goes to the confirm button and index 1 to the close icon.
        requireView().findViewById<CAButton>(R.id.confirm_serial_number)
            .setOnClickListener(AddEditSerialNumberClickListener(this, 0))
        requireView().findViewById<AppCompatImageView>(R.id.btn_close_edit_tool)
            .setOnClickListener(AddEditSerialNumberClickListener(this, 1))
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Assigning layoutParams back to the view makes it lay out again. Changing the height
        // field alone would not.
        bottomSheet.layoutParams = layoutParams
    }

    private fun showError(@StringRes errorString: Int) {
        // The snackbar is built on the root view of the edit_tool_container layout, with an
        // error-colored background, white text, and a start icon with margin_10 padding.
        val snackbar =
            Snackbar.make(
                requireView().findViewById<ConstraintLayout>(
                    R.id.edit_tool_container
                ).rootView, errorString, Snackbar.LENGTH_SHORT
            )
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.input_text_layout_box_error_color
            )
        )
        val textView =
            snackbarView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        textView.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_red_exclamation_mark, 0, 0, 0
        )
        textView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.margin_10)
        snackbar.show()
    }
}
