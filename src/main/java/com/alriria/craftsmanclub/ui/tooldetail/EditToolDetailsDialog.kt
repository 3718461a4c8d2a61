/*
 * Shows a non-cancelable dialog that fills in a tool's name, model number and brand from the Thing
 * in its arguments, and submits only the edited name through an EditToolInfoViewModel.
 * onCreateView builds the ViewModel from that Thing and the host activity's repository. It also
 * observes requestStatus and updateResult, then lets the superclass inflate the layout given to
 * the constructor. onViewCreated fills in the fields, attaches the cancel, save and close
 * listeners, and keeps the save button enabled only while the name is non-empty. The companion's
 * extension handlers toggle the loading view and handle a result: success updates the activity's
 * Thing and dismisses, and an error shows a snackbar.
 */
package com.alriria.craftsmanclub.ui.tooldetail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.theme.CAButton
import com.alriria.craftsmanclub.theme.CATextInputLayout

/**
 * Dialog for renaming a tool. Model number and brand are only shown, and only the name is
 * submitted. It must be hosted by ToolDetailActivity, which the success path casts to and whose
 * ThingRepository saves the name.
 */
class EditToolDetailsDialog() : DialogFragment(R.layout.edit_tool_details_dialog) {

    // The tool travels in the arguments, so a dialog the system recreates still has it.
    constructor(tool: Thing) : this() {
        arguments = bundleOf(ToolDetailActivity.KEY_THING to tool)
    }

    /**
     * Read again on every access. It throws if the arguments hold no Thing under KEY_THING.
     */
    val tool: Thing get() = requireArguments().getParcelable(ToolDetailActivity.KEY_THING)!!
    /**
     * requireActivity throws when the dialog is not attached. onCreateView reads this once to
     * build the ViewModel.
     */
    val thingRepository: ThingRepository get() = (requireActivity() as ToolDetailActivity).viewModel.thingRepository

    /**
     * Set in onCreateView. It must exist before onSaveNameClick runs.
     */
    private lateinit var viewModel: EditToolInfoViewModel

    private fun closeDialog() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The ViewModel is scoped to this dialog, so a recreated view reuses it. The factory only
        // runs when no instance exists yet.
        viewModel = ViewModelProvider(
            this,
            EditToolInfoViewModelFactory(
                tool,
                thingRepository
            )
        ).get(EditToolInfoViewModel::class.java)

        // Registered with viewLifecycleOwner, which is already available during onCreateView.
        // Indices 0 and 1 tell the two observers apart.
        viewModel.requestStatus.observe(viewLifecycleOwner, EditToolDetailsObserver(this, 0))
        viewModel.updateResult.observe(viewLifecycleOwner, EditToolDetailsObserver(this, 1))

        // The superclass inflates edit_tool_details_dialog, the layout id given to the
        // DialogFragment constructor.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<CATextInputLayout>(R.id.tool_name).editText?.apply {
            setText(tool.displayName)
        }
        // The model number and brand are only filled in. They are never read back or submitted.
        requireView().findViewById<TextInputLayout>(R.id.tool_model_number)
            .editText?.apply {
                setText(tool.modelNumber)
            }
        requireView().findViewById<TextInputLayout>(R.id.tool_brand).editText?.apply {
            setText(tool.manufacturer)
        }

        // Indices 0, 1 and 2 select cancel, save and close, matching onCancelClick,
        // onSaveNameClick and onCloseClick.
        requireView().findViewById<AppCompatButton>(R.id.edit_tool_cancel_button)
            .setOnClickListener(EditToolDetailsClickListener(this, 0))

        requireView().findViewById<CAButton>(R.id.edit_tool_positive_button)
            .setOnClickListener(EditToolDetailsClickListener(this, 1))

        // The name was filled in before this watcher was added. So the save button's state only
        // changes after the user edits the field, and emptying it disables save.
        requireView().findViewById<CATextInputLayout>(R.id.tool_name).editText?.apply {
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
                    requireView().findViewById<CAButton>(R.id.edit_tool_positive_button).apply {
                        isEnabled =
                            requireView().findViewById<CATextInputLayout>(R.id.tool_name).editText?.text.toString()
                                .isNotEmpty()
                    }
                }
            })
        }

        requireView().findViewById<ImageButton>(R.id.btn_close_edit_tool_dialog)
            .setOnClickListener(EditToolDetailsClickListener(this, 2))

        // Drawn without the default window background, so only the inflated layout is visible.
        this.dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        // Back presses and outside taps do not dismiss the dialog. It closes only through cancel,
        // close, or a successful save.
        this.isCancelable = false
    }

    companion object {
        @JvmStatic
        fun EditToolDetailsDialog.onLoadingChanged(isLoading: Boolean) {
            if (isLoading) {
                // Shown as VISIBLE or removed as GONE, so the loading view takes no space while
                // hidden.
                requireView().findViewById<ConstraintLayout>(R.id.loading_view).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.loading_view).visibility = View.GONE
            }
        }

        @JvmStatic
        fun EditToolDetailsDialog.onDataCallback(result: DataCallback<*>) {
            when (result.status) {
                Status.SUCCESS -> {
                    // Data that is not a Thing throws ClassCastException. Null data skips the
                    // activity update, but the dialog still dismisses.
                    val data = result.data as Thing?
                    if (data != null) {
                        (activity as ToolDetailActivity).viewModel.updateThingObject(data)
                    }
                    dismiss()
                }
                // Only ERROR shows the snackbar. Every other non-success status is ignored.
                Status.ERROR ->
                    showError(R.string.EditToolName_Alert_Message_UpdateToolNameFailed_Text)
                else -> {}
            }
        }

        @JvmStatic
        fun EditToolDetailsDialog.onCancelClick(view: View) {
            closeDialog()
        }

        @JvmStatic
        fun EditToolDetailsDialog.onSaveNameClick(view: View) {
            // Submits the current name text. Save is disabled by the watcher whenever the field
            // has been emptied.
            viewModel.saveOrUpdateToolName(
                requireView().findViewById<CATextInputLayout>(R.id.tool_name).editText?.text.toString()
            )
        }

        @JvmStatic
        fun EditToolDetailsDialog.onCloseClick(view: View) {
            closeDialog()
        }
    }

    private fun showError(@StringRes errorString: Int) {
        // The snackbar is attached to the root view of the edit_tool_container card. It gets the
        // error color, white text, and the red exclamation icon at the start with margin_10
        // padding.
        val snackbar =
            Snackbar.make(
                requireView().findViewById<CardView>(R.id.edit_tool_container).rootView,
                errorString,
                Snackbar.LENGTH_SHORT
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
            R.drawable.ic_red_exclamation_mark,
            0,
            0,
            0
        )
        textView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.margin_10)
        snackbar.show()
    }

}
