/*
 * Turns a scanned barcode into an editable add-tool form and submits it through
 * ScanSuccessViewModel. onCreateView injects dependencies and builds the view model and a date
 * picker, so it must run before onViewCreated. onViewCreated prefills the fields from the
 * USNBarcodeFormat argument, then registers LiveData observers and click listeners. Each observer
 * or listener is built with this fragment and an integer index. The companion's public extension
 * functions forward to the private handlers that update the form. A SUCCESS callback from the view
 * model reports to MainActivity and leaves the screen.
 */
package com.alriria.craftsmanclub.ui.usnsuccesscan

import com.alriria.craftsmanclub.ui.manualaddtool.ManualAddToolDatePickerListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.ProductsItem
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.model.USNBarcodeFormat
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.theme.ThemeManager
import com.alriria.craftsmanclub.theme.ThemeUtils
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.camerascan.view.InfoDialog
import com.alriria.craftsmanclub.utils.Utils
import kotlinx.android.synthetic.main.fragment_scan_success.*
import javax.inject.Inject

class ScanSuccessFragment : Fragment() {

    /**
     * Barcode data passed in through the fragment arguments
     */
    private var usnBarcodeFormat: USNBarcodeFormat? = null

    /**
     * To manage the api request
     */
    @Inject
    lateinit var restApiCall: RestApiCall

    /**
     * Only handed to ScanSuccessViewModelFactory; this class does not read it directly.
     */
    @Inject
    lateinit var appPreferences: AppPreference

    /**
     * Supplies the calendar theme for the date picker and the placeholder drawable for product
     * images.
     */
    @Inject
    lateinit var themeManager: ThemeManager

    @Inject
    lateinit var analytics: AnalyticsApi

    /**
     * Assigned in onCreateView; every observer and handler below assumes it is already set.
     */
    private lateinit var viewModel: ScanSuccessViewModel

    /**
     * Built once per view creation; submitTool reads its selection as the purchase date.
     */
    private lateinit var datePicker: MaterialDatePicker<Long>

    /**
     * Extension functions declared inside the class can reach its private members, so these give
     * outside callers a public route to the private handlers.
     */
    companion object {

        /**
         * Key for the usnBarcodeFormat
         */
        const val USN_BARCODE_FORMAT =
            "com.alriria.consumer.app.ui.usnsuccesscan.usnBarcodeFormat"

        @JvmStatic
        fun ScanSuccessFragment.onLoadingChanged(loading: Boolean?) = showLoading(loading)

        @JvmStatic
        fun ScanSuccessFragment.onDataCallback(callback: DataCallback<*>?) = handleRequestCallback(callback)

        @JvmStatic
        fun ScanSuccessFragment.onToolNameValidChanged(valid: Boolean) = showToolNameError(valid)

        @JvmStatic
        fun ScanSuccessFragment.onProductChanged(productsItem: ProductsItem?) = bindProductItem(productsItem)

        @JvmStatic
        fun ScanSuccessFragment.onAddToolClick(view: View) = submitTool(view)

        @JvmStatic
        fun ScanSuccessFragment.onOwnershipInfoClick(view: View) = showOwnershipDetails(view)

        @JvmStatic
        fun ScanSuccessFragment.onBackClick(view: View) = navigateBack(view)

        @JvmStatic
        fun ScanSuccessFragment.onCancelClick(view: View) = popBackStackToAddMenu(view)

        @JvmStatic
        fun ScanSuccessFragment.onPurchaseDateClick(view: View) = openDatePicker(view)

        // The date is the UTC millisecond value from the picker; Utils converts it to local
        // display text.
        @JvmStatic
        fun ScanSuccessFragment.showPurchaseDate(date: Long) {
            tool_purchase_date.text =
                Utils.convertUTCtoLocalDate(date)
        }
    }

    /**
     * Injection has to come first because the view model factory below takes the injected fields;
     * the cast fails if the application is not CraftsmanClubApplication.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inject dependencies
        (activity?.applicationContext as CraftsmanClubApplication).component.inject(this)
        // Scoped to this fragment, so the same view model is returned when the view is recreated.
        viewModel = ViewModelProvider(
            this,
            ScanSuccessViewModelFactory(appPreferences, restApiCall, analytics)
        ).get(ScanSuccessViewModel::class.java)

        //Initializing the Date picker
        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setEnd(MaterialDatePicker.thisMonthInUtcMilliseconds())
                .setValidator(FutureDateValidator()).setStart(1)
                .build()

        // Defaults the selection to today, so selection is already non-null before the user
        // confirms a date.
        datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setTitleText(getString(R.string.ToolAdded_Button_Text_SelectDate_Text))
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setCalendarConstraints(constraintsBuilder)
                .setTheme(ThemeUtils.getCalendarBrandTheme(themeManager))
                .build()
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_scan_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed; the index
        // tells each ScanSuccessObserver which value it watches.
        viewModel.getRequestStatusObservable().observe(viewLifecycleOwner, ScanSuccessObserver(this, 0))
        viewModel.getRequestCallObservable().observe(viewLifecycleOwner, ScanSuccessObserver(this, 1))

        viewModel.isNameValid.observe(viewLifecycleOwner, ScanSuccessObserver(this, 2))
        viewModel.productsItem.observe(viewLifecycleOwner, ScanSuccessObserver(this, 3))

        // A missing argument leaves this null; the fields below are then set to null and the view
        // model receives no barcode.
        usnBarcodeFormat = arguments?.getParcelable(USN_BARCODE_FORMAT)
        usnBarcodeFormat?.let {
            viewModel.addUSNBarcodeFormat(it)
        }


        // Check if the barcode came with product details
        if (usnBarcodeFormat?.usnProduct != null) {
            // Image loading
            usnBarcodeFormat?.usnProduct?.imageUrl?.let {
                Glide.with(this)
                    .load(it)
                    .centerCrop()
                    .placeholder(
                        ThemeUtils.getDrawable(
                            themeManager.currentTheme.assets["add_tool_qr_code_selected"],
                            requireContext()
                        )
                    )
                    .into(productImage)
            }
            // These setText calls run before the TextWatcher is added, so the prefilled name does
            // not trigger validateToolName or change the add button.
            tool_brand.editText?.setText(usnBarcodeFormat?.manufacturer())
            tool_model_number.editText?.setText(usnBarcodeFormat?.usnProduct?.sku)
            tool_name.editText?.setText(usnBarcodeFormat?.usnProduct?.description)
            tool_serial_number.editText?.setText(usnBarcodeFormat?.humanReadable)
        } else {
            tool_brand.editText?.setText(usnBarcodeFormat?.manufacturer())
            tool_model_number.editText?.setText(usnBarcodeFormat?.getCleanCatalogNumber())
            tool_serial_number.editText?.setText(usnBarcodeFormat?.humanReadable)
            tool_name.editText?.setText(usnBarcodeFormat?.humanReadable)

            // Its result arrives through the productsItem observer and overwrites the tool name
            // via bindProductItem.
            viewModel.fetchToolInfo()
        }

        // Adding the listener to the edit text
        tool_name.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs for user edits and for later programmatic setText calls, such as the one in
            // bindProductItem.
            override fun afterTextChanged(s: Editable?) {
                // This will trigger the validation function
                viewModel.validateToolName(tool_name.editText?.text.toString())
                // Enable/disable button if tool name has text/not
                val text: Editable? = tool_name.editText?.text
                // Enabled for any non-empty text, so a name of only spaces still enables the
                // button.
                add_tool_button.isEnabled = text.toString().length > 0
            }
        })

        // Indices 0 to 4 distinguish the add, ownership info, back, cancel and purchase-date
        // clicks within ScanSuccessClickListener.
        add_tool_button.setOnClickListener(ScanSuccessClickListener(this, 0))

        iv_ownership_details_info.setOnClickListener(ScanSuccessClickListener(this, 1))
        back_arrow_success_scan_tool.setOnClickListener(ScanSuccessClickListener(this, 2))

        cancel_button.setOnClickListener(ScanSuccessClickListener(this, 3))
        tool_purchase_date.setOnClickListener(ScanSuccessClickListener(this, 4))

        //Adding listener to the calendar
        datePicker.addOnPositiveButtonClickListener(ManualAddToolDatePickerListener(this))
    }

    /**
     * A null product is ignored and the barcode-derived values stay; otherwise the name is
     * replaced and the image reloaded.
     */
    private fun ScanSuccessFragment.bindProductItem(productsItem: ProductsItem?) {
        if (productsItem != null) {
            tool_name.editText?.setText(productsItem.productDescription)
            Glide.with(this)
                .load(productsItem.imageUrl)
                .centerCrop()
                .placeholder(
                    ThemeUtils.getDrawable(
                        themeManager.currentTheme.assets["add_tool_qr_code_selected"],
                        requireContext()
                    )
                )
                .into(productImage)
        }
    }

    /**
     * Null callbacks and any status other than SUCCESS or ERROR are ignored.
     */
    private fun ScanSuccessFragment.handleRequestCallback(callback: DataCallback<*>?) {
        if (callback == null) {
            return
        }

        when (callback.status) {

            Status.SUCCESS -> {

                // True when a purchase date is shown; MainActivity gets this flag before the
                // fragment backs out.
                val textIsHere =
                    !(tool_purchase_date.text == null || tool_purchase_date.text.isEmpty())
                (requireActivity() as MainActivity).onToolAddedSuccessfully(textIsHere)
                // Leaves through the activity's back handling rather than the nav controller used
                // by the other exits.
                requireActivity().onBackPressed()

            }

            // Shows a short toast and keeps the form open so the user can retry.
            Status.ERROR -> {
                Toast.makeText(
                    activity,
                    "An error occur on the server: ${callback.status}",
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
            }
        }
    }

    /**
     * Pops one destination, returning to whatever screen opened this one.
     */
    private fun ScanSuccessFragment.navigateBack(it: View) {
        NavHostFragment.findNavController(this).popBackStack()
    }

    /**
     * Passing false keeps addMenuFragment on the stack and removes everything above it.
     */
    private fun ScanSuccessFragment.popBackStackToAddMenu(it: View) {
        NavHostFragment.findNavController(this).popBackStack(
            R.id.addMenuFragment,
            false
        )
    }

    /**
     * Shown on the activity's fragment manager under the tag "Calendar"; the listener added in
     * onViewCreated handles the positive button.
     */
    private fun ScanSuccessFragment.openDatePicker(it: View) {
        datePicker.show(requireActivity().supportFragmentManager, "Calendar")
    }

    /**
     * A null value leaves the progress view unchanged.
     */
    private fun ScanSuccessFragment.showLoading(loading: Boolean?) {
        if (loading == null) {
            return
        }
        this.loading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Clears the error when valid so a message left by an earlier empty entry disappears.
     */
    private fun ScanSuccessFragment.showToolNameError(valid: Boolean) {
        if (valid.not()) {
            tool_name.error =
                getString(R.string.AddEditTool_Edit_Error_Empty_Text)
        } else {
            tool_name.error = null
        }
    }

    /**
     * An empty date field sends null. Otherwise the picker's selection is sent as UTC
     * milliseconds, for example 1700000000000, and not the displayed text.
     */
    private fun ScanSuccessFragment.submitTool(it: View) {
        if (tool_purchase_date.text == null || tool_purchase_date.text.isEmpty()) {
            viewModel.addTool(null, tool_name.editText?.text.toString())
        } else {
            val selectedPurchaseDate =  datePicker.selection
            viewModel.addTool(
                selectedPurchaseDate,
                tool_name.editText?.text.toString()
            )
        }
    }

    /**
     * Opens an InfoDialog with fixed title and description strings, tagged
     * "ownership_details_dialog".
     */
    private fun ScanSuccessFragment.showOwnershipDetails(it: View) {
        val title = getString(R.string.Ownership_Label_OwnershipDetails_Text)
        val message = getString(R.string.ownership_details_description)

        val ownershipDetailsFragment = InfoDialog.newInstance(title, message)
        ownershipDetailsFragment.show(
            requireActivity().supportFragmentManager, "ownership_details_dialog"
        )
    }
}
