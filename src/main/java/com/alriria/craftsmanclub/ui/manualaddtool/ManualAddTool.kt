/*
 * Runs a form for adding a tool by hand, with fields for brand, model number, tool name, serial
 * number and purchase date. Choosing a brand reveals the model field. Model typing is debounced
 * and then sent to the view model to fetch a product list for that brand, which fills the model
 * dropdown; picking a product prefills the name and the image. Listener and observer objects built
 * with this fragment receive the input and LiveData events, and the companion's @JvmStatic
 * extension functions expose the private handlers to them. The fields selectedBrand, selectedItem,
 * productsItemList and isItemClick carry state between these steps, so a change of brand or model
 * has to reset them together.
 */
package com.alriria.craftsmanclub.ui.manualaddtool

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.afterTextChanged
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.databinding.BottomSheetAddToolBinding
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.hideKeyboard
import com.alriria.craftsmanclub.isKeyBoardShowing
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.GetToolListByBrandResponse
import com.alriria.craftsmanclub.model.ProductsItem
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.theme.CAButton
import com.alriria.craftsmanclub.theme.CAProgressBar
import com.alriria.craftsmanclub.theme.CASimpleListAdapter
import com.alriria.craftsmanclub.theme.CATextInputLayout
import com.alriria.craftsmanclub.theme.CATextView
import com.alriria.craftsmanclub.theme.ThemeManager
import com.alriria.craftsmanclub.theme.ThemeUtils
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.adapters.CustomAutoCompleteTextView
import com.alriria.craftsmanclub.ui.adapters.ModelListAdapter
import com.alriria.craftsmanclub.ui.camerascan.view.InfoDialog
import com.alriria.craftsmanclub.ui.usnsuccesscan.FutureDateValidator
import com.alriria.craftsmanclub.utils.Utils
import com.alriria.craftsmanclub.utils.enums.Brands
import javax.inject.Inject

class ManualAddTool : Fragment() {
    /**
     * Nullable view binding, created in onCreateView and cleared in onDestroy; every binding!!
     * access after onDestroy throws.
     */
    var binding: BottomSheetAddToolBinding? = null
    lateinit var viewModel: ManualAddToolViewModel
    /**
     * Display names of all Brands entries in declaration order, used as the brand dropdown's
     * items.
     */
    private var enumValues: ArrayList<String>? = null
    private lateinit var adapter: ModelListAdapter
    /**
     * Products from the latest model-list response; dropdown positions from the model field are
     * used as indexes into this list.
     */
    private var productsItemList: List<ProductsItem>? = null
    /**
     * Product chosen from the model dropdown, or a product built from the typed text when adding;
     * null until one of those happens.
     */
    private var selectedItem: ProductsItem? = null
    private lateinit var modelTextWatcher: TextWatcher
    /**
     * True only when all five fields are filled; reported to MainActivity when the tool is added.
     */
    private var isComplete = false
    private lateinit var datePicker: MaterialDatePicker<Long>
    private var brandPosition = 0
    /**
     * Set once the view is set up; the next updateBrandError call only clears it and does not
     * change the brand error state.
     */
    private var created = false
    /**
     * Marks that the model text was just set from a dropdown pick, so the debounce timer skips a
     * new list fetch; the timer resets it to false.
     */
    var isItemClick = false

    @Inject
    lateinit var appPreferences: AppPreference

    @Inject
    lateinit var restApiCall: RestApiCall

    @Inject
    lateinit var analytics: AnalyticsApi

    @Inject
    lateinit var themeManager: ThemeManager

    /**
     * Assigned only in onAttach when the host is MainActivity; any other host leaves it
     * uninitialised, and the adapter and Glide calls would throw.
     */
    private lateinit var mContext: Context

    /**
     * Brand resolved from the dropdown pick; it must be non-null before model typing starts a list
     * fetch.
     */
    var selectedBrand: Brands? = null

    /*
        Model observer
    */
    private fun onViewCreatedModelListLoaded(response: GetToolListByBrandResponse) {

        // Both branches leave productsItemList holding this response's products, so dropdown
        // positions and selectedItem lookups match the list the new adapter shows.
        if (productsItemList.isNullOrEmpty()) {
            productsItemList = response.data?.products
        } else {
            productsItemList = null
            productsItemList = response.data?.products
        }


        // The !! throws a NullPointerException when the response has no data or no products, so
        // this handler assumes a filled list.
        adapter =
            ModelListAdapter(mContext, response.data?.products!!, themeManager)
        adapter.notifyDataSetChanged()
        requireView().findViewById<CustomAutoCompleteTextView>(R.id.autocomplete_model_number)
            .setAdapter(adapter)

        // Opening the dropdown right away shows the fetched matches without the user needing to
        // type again.
        requireView().findViewById<CustomAutoCompleteTextView>(R.id.autocomplete_model_number)
            .showDropDown()
    }


    /**
     * Only the purchase date's hint is reset here; any text already shown in the date field stays.
     */
    private fun emptyFields() {
        binding!!.autocompleteModelNumber.setText("")
        binding!!.toolName.editText?.setText("")
        binding!!.serialNumber.editText?.setText("")
        binding!!.purchaseDate.hint = getString(R.string.msg_select_date_of_purchase)
    }

    private fun hideViews() {
        binding!!.modelNumber.visibility = View.GONE
        binding!!.modelNumber.isErrorEnabled = false
        binding!!.modelNumber.error = null
        binding!!.tvErrorMessageModelNumber.visibility = View.GONE
        binding!!.groupModel.visibility = View.GONE
        // Puts the tool image back to its default picture so a product chosen earlier no longer
        // shows.
        binding!!.imageViewTool.setDefaultImage()
    }

    private fun checkIsComplete() {
        // Serial number and purchase date count here but not for the add button. For example,
        // brand, model and name filled with an empty serial gives an enabled button with
        // isComplete false.
        isComplete =
            (!binding!!.autocompleteModelNumber.text.toString().isBlank()
                    && !binding!!.autocompleteToolBrand.text.toString().isBlank()
                    && !binding!!.toolName.editText?.text.toString().isBlank()
                    && !binding!!.serialNumber.editText?.text.toString().isBlank()
                    && binding!!.purchaseDate.text.toString().isNotEmpty())
    }


    /**
     * Resolves the brand from the picked item's text rather than from the adapter's data, so the
     * displayed name has to match a Brands display name. A name with no match makes
     * selectedBrand!! throw.
     */
    private fun onBrandItemSelected(
        autoCompleteView: CustomAutoCompleteTextView,
        view: AdapterView<*>,
        position: Int) {
        brandPosition = position

        autoCompleteView.setListSelection(brandPosition)
        autoCompleteView.setText(view.getItemAtPosition(brandPosition).toString())
        selectedBrand =
            Brands.getBrand(view.getItemAtPosition(brandPosition).toString())
        // Puts the cursor at the end of the brand name just set.
        binding!!.autocompleteToolBrand.setSelection(selectedBrand!!.displayName.length)
        // Three brands each log their own analytics event; any other brand logs nothing here.
        when (selectedBrand) {
            Brands.DEWALT -> analytics.logEvent(AnalyticsConstants.Events.manual_add_brand_dewalt, null)
            Brands.CRAFTSMAN -> analytics.logEvent(AnalyticsConstants.Events.manual_add_brand_cm, null)
            Brands.BLACKANDDECKER -> analytics.logEvent(AnalyticsConstants.Events.manual_add_brand_bd, null)
            else -> {}
        }
        autoCompleteView.dismissDropDown()

        autoCompleteView.hideKeyboard()

    }

    /**
     * Tapping the brand field while a brand is already chosen and the field has focus clears the
     * model, name and serial fields and hides the model section, so a new brand starts from an
     * empty form.
     */
    private fun onBrandClick(autoCompleteView: CustomAutoCompleteTextView, view: View) {
        if (binding!!.autocompleteToolBrand.isPopupShowing) {
            requireView().hideKeyboard()
        }

        if (autoCompleteView.hasFocus() && selectedBrand != null) {
            emptyFields()
            hideViews()
        }
    }

    /**
     * Setting the model text below fires modelTextWatcher. Because isItemClick is set first, that
     * watcher's timer validates the text but does not fetch a new list, then clears the flag.
     */
    private fun onModelItemSelected(autoCompleteView: CustomAutoCompleteTextView, position: Int) {
        autoCompleteView.setListSelection(position)
        isItemClick = true

        // The position indexes productsItemList, so it throws when no list has been loaded.
        selectedItem = productsItemList?.get(position)!!
        val manualText = selectedItem!!.modelName
        // Shows the model name, or the sku when the model name is null or empty.
        if (manualText.isNullOrEmpty()) {
            autoCompleteView.setText(selectedItem!!.sku)
        } else {
            autoCompleteView.setText(selectedItem!!.modelName)
        }
        try {
            binding?.toolName?.editText?.setText(selectedItem!!.productDescription?:"")
            binding?.toolName?.editText?.requestFocus()
            // Moves the cursor to the end of the prefilled description.
            binding?.toolName?.editText?.setSelection((selectedItem!!.productDescription?:"").length)
            // A null imageUrl makes the !! throw, and the catch below absorbs it. The name text is
            // already set by then and the image is left unchanged; an empty URL simply skips the
            // load.
            if (selectedItem?.imageUrl?.isNotEmpty()!!) {
                Glide.with(mContext).load(selectedItem?.imageUrl)
                    .centerCrop()
                    .placeholder(ThemeUtils.getDrawable(themeManager.currentTheme.assets["add_tool_manually_selected"],
                        requireContext()))
                    .into(binding!!.imageViewTool)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        autoCompleteView.hideKeyboard()
        autoCompleteView.dismissDropDown()

    }

    /*
    onModelClick
 */
    private fun dismissModelDropDown(autoCompleteView: CustomAutoCompleteTextView) {
        autoCompleteView.dismissDropDown()
    }

    /**
     * Validates the model only when the field loses focus, not on every keystroke.
     */
    private fun onModelFocusChanged(autoCompleteView: CustomAutoCompleteTextView, isFocused: Boolean) {

        if (!isFocused) {
            viewModel.validateModel(autoCompleteView.text.toString())
        }
    }

    /**
     * Returns true only for the Next action, which consumes it. Focus moves to the tool name when
     * that field is visible; otherwise the keyboard is hidden.
     */
    private fun onModelEditorAction(actionId: Int): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if ((binding!!.toolName.visibility == View.VISIBLE)) {
                binding!!.autocompleteModelNumber.nextFocusForwardId = binding!!.toolName.id
                binding!!.autocompleteModelNumber.clearFocus()
                binding!!.toolName.editText?.requestFocus()
            } else {
                binding!!.autocompleteModelNumber.clearFocus()
                requireView().hideKeyboard()
            }
            true
        } else {
            false
        }
    }

    private fun onToolNameFocusChanged(v: EditText, isFocused: Boolean) {
        if (!isFocused) {
            viewModel.validateName(v.text.toString())

        }
    }

    /**
     * The Next key on the serial number opens the purchase date picker directly, because the date
     * field is not an editable text field.
     */
    private fun onSerialNumberEditorAction(actionId: Int): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding!!.serialNumber.clearFocus()
            datePicker.show(requireActivity().supportFragmentManager, "Calendar")
            if (requireView().isKeyBoardShowing()) {
                requireView().hideKeyboard()
            }
            true
        } else {
            false
        }


    }

    private fun showOwnershipDetails() {
        val dialog = InfoDialog.newInstance(
            getString(R.string.Ownership_Label_OwnershipDetails_Text),
            getString(R.string.ownership_details_description))
        dialog.show(requireActivity().supportFragmentManager, "ownership_details_dialog")
    }

    /**
     * Back hides the keyboard before leaving so it does not stay open over the previous screen;
     * cancel pops the same back stack without that step.
     */
    private fun onBackClick() {
        if (requireView().isKeyBoardShowing()) {
            requireView().hideKeyboard()
        }
        NavHostFragment.findNavController(this).popBackStack()
        analytics.logEvent(AnalyticsConstants.Events.manual_add_back, null)
    }

    private fun onCancelClick() {
        NavHostFragment.findNavController(this).popBackStack()
        analytics.logEvent(AnalyticsConstants.Events.manual_add_cancel, null)
    }

    private fun onAddToolClick() {
        // Every add logs the general event and then the other-brand event, which carries the typed
        // brand text in a bundle under the brand key.
        analytics.logEvent(AnalyticsConstants.Events.manual_add_to_toolbox, null)
        val bundle = Bundle()
        bundle.putString(
            AnalyticsConstants.Events.brand.toString(),
            requireView().findViewById<CATextInputLayout>(R.id.tool_brand).editText?.text.toString()
        )
        analytics.logEvent(AnalyticsConstants.Events.manual_add_brand_other , bundle)
        // With no product picked, a new ProductsItem is built from the typed text. The typed model
        // number is passed in two argument positions, and the selectedItem-based arguments are
        // null because selectedItem is null in this branch.
        if (selectedItem == null) {
            val productsItem =
                ProductsItem(
                    requireView().findViewById<CATextInputLayout>(R.id.model_number).editText?.text.toString(),
                    requireView().findViewById<CATextInputLayout>(R.id.tool_brand).editText?.text.toString(),
                    selectedItem?.productId,
                    selectedItem?.imageUrl,
                    selectedItem?.productUrl,
                    requireView().findViewById<CATextInputLayout>(R.id.model_number).editText?.text.toString(),
                    requireView().findViewById<CATextInputLayout>(R.id.tool_name).editText?.text.toString()

                )
            selectedItem = productsItem

        } else {
            // A picked product keeps its id and URLs, but its brand and description are replaced
            // with whatever the user now has in those fields.
            selectedItem!!.brandName =
                requireView().findViewById<CATextInputLayout>(R.id.tool_brand).editText?.text.toString()
            selectedItem!!.productDescription =
                requireView().findViewById<CATextInputLayout>(R.id.tool_name).editText?.text.toString()
        }

        // An empty date text sends a null date. Otherwise the picker's current selection in UTC
        // milliseconds is sent, which defaults to today until the user picks a date.
        if (requireView().findViewById<TextView>(R.id.purchase_date).text.isNullOrEmpty()) {
            viewModel.addTool(
                null,
                requireView().findViewById<CATextInputLayout>(R.id.serial_number).editText?.text.toString(),
                selectedItem!!,
                requireView().findViewById<CATextInputLayout>(R.id.model_number).editText?.text.toString()
            )
        } else {
            viewModel.addTool(
                datePicker.selection,
                requireView().findViewById<CATextInputLayout>(R.id.serial_number).editText?.text.toString(),
                selectedItem!!,
                requireView().findViewById<CATextInputLayout>(R.id.model_number).editText?.text.toString()
            )
        }

        // The loading bar stays visible until something calls setLoadingVisible(false).
        requireView().findViewById<CAProgressBar>(R.id.loading).visibility = View.VISIBLE

    }

    fun enableBtnAddTool() {
        // The button needs only model, brand and name to be non-blank; serial and date are
        // optional for adding.
        requireView().findViewById<CAButton>(R.id.btn_add_to_toolbox).isEnabled = !requireView().findViewById<CustomAutoCompleteTextView>(R.id.autocomplete_model_number).text.toString()
            .isBlank() && !requireView().findViewById<CustomAutoCompleteTextView>(R.id.autocomplete_tool_brand).text.toString()
            .isBlank() && !requireView().findViewById<CATextInputLayout>(R.id.tool_name).editText?.text.toString()
            .isBlank()
        // Recomputes isComplete at the same time, so it stays in step with every field change that
        // updates the button.
        checkIsComplete()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            mContext = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetAddToolBinding.inflate(inflater, container, false)
        (activity?.applicationContext as CraftsmanClubApplication).component.inject(this)
        viewModel = ViewModelProvider(this,
            ManualAddToolViewModelFactory(appPreferences, restApiCall)
        )[ManualAddToolViewModel::class.java]

        // Dates run from 1 ms after the epoch up to the start of the current month in UTC.
        // FutureDateValidator further limits which days can be picked.
        val constraints = CalendarConstraints.Builder()
            .setEnd(MaterialDatePicker.thisMonthInUtcMilliseconds())
            .setStart(1L)
            .setValidator(FutureDateValidator())
            .build()
        // The picker is built once per view creation and reused by both the date field tap and the
        // serial number's Next action.
        datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(getString(R.string.ToolAdded_Button_Text_SelectDate_Text))
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraints)
            .setTheme(ThemeUtils.getCalendarBrandTheme(themeManager))
            .build()
        return binding!!.root
    }

    /**
     * This method is called when the fragment is destroyed. It will sets the binding object to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** viewModel observers **/
        viewModel.modelList.observe(viewLifecycleOwner, ManualAddToolObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, ManualAddToolObserver(this, 1))
        viewModel.errorObservable.observe(viewLifecycleOwner, ManualAddToolObserver(this, 2))


        viewModel.toolBrand.observe(viewLifecycleOwner, ManualAddToolObserver(this, 3))
        viewModel.modelNumber.observe(viewLifecycleOwner, ManualAddToolObserver(this, 4))
        viewModel.toolName.observe(viewLifecycleOwner, ManualAddToolObserver(this, 5))
        viewModel.addTool.observe(viewLifecycleOwner, ManualAddToolObserver(this, 6))

        // Click listeners share one class and are told apart by the integer code.
        binding!!.btnBackAddTool.setOnClickListener(ManualAddToolClickListener(this, 2))
        requireView().findViewById<AppCompatButton>(R.id.btn_cancel_add_to_toolbox).setOnClickListener(ManualAddToolClickListener(this, 3))
        requireView().findViewById<CAButton>(R.id.btn_add_to_toolbox).setOnClickListener(ManualAddToolClickListener(this, 4))

        // Initialize values for brands
        enumValues = ArrayList()
        for (enum in Brands.values()) {
            enumValues?.add(enum.displayName)
        }

        binding!!.autocompleteToolBrand.onFocusChangeListener = ManualAddToolFocusListener(this)

        // CASimpleListAdapter shows the brand names using the current theme.
        binding!!.autocompleteToolBrand.setAdapter(CASimpleListAdapter(
            requireContext(),
            android.R.layout.simple_list_item_1,
            enumValues!!,
            themeManager)
        )

        // With a threshold of 3, typing shows matching brands only after three characters.
        binding!!.autocompleteToolBrand.threshold = 3
        binding!!.autocompleteToolBrand.onItemClickListener = ManualAddToolItemClickListener(this, binding!!.autocompleteToolBrand)
        binding!!.autocompleteToolBrand.setOnClickListener {
            onBrandClick(binding!!.autocompleteToolBrand, it)
        }
        // Marks setup as done, so the next updateBrandError call is skipped.
        created = true

        // The brand text is validated on every change. Over two characters shows the model field,
        // an empty field resets the brand and the rest of the form, and one or two characters
        // change nothing; "ab" keeps the current state while "abc" reveals the model field.
        binding!!.autocompleteToolBrand.afterTextChanged {

            viewModel.validateBrand(it)

            when {
                it.length > 2 -> {
                    binding!!.modelNumber.visibility = View.VISIBLE
                }
                it.isEmpty() -> {

                    selectedBrand = null
                    hideViews()
                    emptyFields()
                    binding!!.autocompleteToolBrand.dismissDropDown()
                }
            }
            enableBtnAddTool()
        }



        // Setup model num observers
        val modelNumberAuto = binding!!.autocompleteModelNumber

        // Debounces model typing. Each change cancels the pending timer, so the list fetch runs
        // only once the text has been still for a second.
        modelTextWatcher = object : TextWatcher{
            // Kept on the watcher object so each change can cancel the timer started by the change
            // before it.
            var timer: CountDownTimer? = null

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {

                // The watcher detaches itself while it handles a change and reattaches at the end.
                binding!!.autocompleteModelNumber.removeTextChangedListener(modelTextWatcher)

               timer?.cancel()

                        when {

                            // Cases are checked in order. Empty text clears the name and hides the
                            // model group; a chosen brand starts the timer; text over two
                            // characters with no brand only shows the group.
                            s.isEmpty() -> {
                                binding!!.toolName.editText?.setText("")
                                binding!!.groupModel.visibility = View.GONE
                                binding!!.autocompleteModelNumber.dismissDropDown()
                                timer?.cancel()

                            }
                            selectedBrand != null -> {

                                // Only onFinish does work, 1000 ms after the start; the 700 ms
                                // tick interval is unused. Typing three characters 200 ms apart
                                // gives one fetch about one second after the third.
                                timer = object : CountDownTimer(1000, 700) {
                                    override fun onTick(millisUntilFinished: Long) {}
                                    override fun onFinish() {
                                        viewModel.validateModel(s.toString())
                                        if (!isItemClick) {
                                            // Searches using the brand's serverName and the
                                            // field's current text. A timer started by a dropdown
                                            // pick skips this, because isItemClick is still true.
                                            viewModel.getToolListByBrand(selectedBrand!!.serverName,binding!!.autocompleteModelNumber.text.toString())
                                        }
                                        binding!!.groupModel.visibility = View.VISIBLE
                                        enableBtnAddTool()
                                        // Clearing the flag here lets the next typed change fetch
                                        // again.
                                        isItemClick = false
                                    }
                                }.start()
                            }

                            s.toString().length > 2 -> {
                                binding!!.groupModel.visibility = View.VISIBLE
                            }


                }

                binding!!.autocompleteModelNumber.addTextChangedListener(modelTextWatcher)
            }
        }

        modelNumberAuto.addTextChangedListener(modelTextWatcher)

        modelNumberAuto.onItemClickListener = ManualAddToolItemClickListener(modelNumberAuto, this)
        modelNumberAuto.setOnClickListener {
            dismissModelDropDown(modelNumberAuto)
        }
        modelNumberAuto.onFocusChangeListener = ManualAddToolTextFocusListener(this, modelNumberAuto)
        modelNumberAuto.setOnEditorActionListener(ManualAddToolEditorActionListener(this, 0))


        // Tool name edits refresh the button state, reattach the model watcher and validate the
        // name on each change.
        binding!!.toolName.editText?.afterTextChanged {
            enableBtnAddTool()
            requireView().findViewById<CustomAutoCompleteTextView>(R.id.autocomplete_model_number).addTextChangedListener(
                modelTextWatcher)
            viewModel.validateName(it)
        }

        binding!!.toolName.editText?.onFocusChangeListener = ManualAddToolTextFocusListener(this, binding!!.toolName.editText)

        // The serial number only affects button state and completeness; no validation is requested
        // for it.
        binding!!.serialNumber.editText?.afterTextChanged {
            enableBtnAddTool()
        }


        binding!!.serialNumber.editText?.setOnEditorActionListener(ManualAddToolEditorActionListener(this, 1))

        binding!!.purchaseDate.setOnClickListener(ManualAddToolClickListener(this, 0))

        // Confirming a date goes through ManualAddToolDatePickerListener to show the chosen date
        // in the field.
        datePicker.addOnPositiveButtonClickListener(ManualAddToolDatePickerListener(this))
        requireView().findViewById<ImageView>(R.id.iv_ownership_details_info).setOnClickListener(ManualAddToolClickListener(this, 1))
    }

    /**
     * Extension functions declared in the companion sit inside the class body, so they can reach
     * its private members. Calls such as onBackClick() inside them resolve to the zero-argument
     * private member, not back to the extension.
     */
    companion object {
        @JvmStatic
        fun ManualAddTool.showPurchaseDatePicker(view: View) {
            datePicker.show(requireActivity().supportFragmentManager, "Calendar")
        }

        @JvmStatic
        fun ManualAddTool.showOwnershipDetails(view: View) = showOwnershipDetails()

        @JvmStatic
        fun ManualAddTool.onBackClick(view: View) = onBackClick()

        @JvmStatic
        fun ManualAddTool.onCancelClick(view: View) = onCancelClick()

        @JvmStatic
        fun ManualAddTool.onAddToolClick(view: View) = onAddToolClick()

        @JvmStatic
        fun ManualAddTool.onModelEditorAction(view: TextView, actionId: Int, event: KeyEvent?) = onModelEditorAction(actionId)

        @JvmStatic
        fun ManualAddTool.onSerialNumberEditorAction(view: TextView, actionId: Int, event: KeyEvent?) = onSerialNumberEditorAction(actionId)

        @JvmStatic
        fun ManualAddTool.onBrandItemSelected(autoCompleteView: CustomAutoCompleteTextView, parent: AdapterView<*>, view: View?, position: Int, id: Long) =
            onBrandItemSelected(autoCompleteView, parent, position)

        /**
         * Takes the fragment as an explicit argument instead of as a receiver, but still reaches
         * the private handler from inside the class.
         */
        @JvmStatic
        fun onModelItemSelected(autoCompleteView: CustomAutoCompleteTextView, tool: ManualAddTool, parent: AdapterView<*>, view: View?, position: Int, id: Long) =
            tool.onModelItemSelected(autoCompleteView, position)

        @JvmStatic
        fun ManualAddTool.onModelListLoaded(response: GetToolListByBrandResponse) = onViewCreatedModelListLoaded(response)

        @JvmStatic
        fun ManualAddTool.showSnackbarMessage(message: String) {
            // Shows a short red snackbar anchored on the root container.
            Snackbar.make(requireView().findViewById<View>(R.id.root_container), message, Snackbar.LENGTH_SHORT)
                .setBackgroundTint(Color.RED)
                .show()
        }

        @JvmStatic
        fun ManualAddTool.onModelFocusChanged(autoCompleteView: CustomAutoCompleteTextView, view: View, hasFocus: Boolean) =
            onModelFocusChanged(autoCompleteView, hasFocus)

        @JvmStatic
        fun ManualAddTool.onToolNameFocusChanged(editText: EditText, view: View, hasFocus: Boolean) = onToolNameFocusChanged(editText, hasFocus)

        @JvmStatic
        fun ManualAddTool.setLoadingVisible(setValue: Boolean) {
            requireView().findViewById<CAProgressBar>(R.id.loading).visibility = if (setValue) View.VISIBLE else View.GONE
        }

        /**
         * The first call after view creation only clears created. Later calls change the error
         * state only while the brand field is visible.
         */
        @JvmStatic
        fun ManualAddTool.updateBrandError(state: AddToolFormState) {
            if (created) {
                created = false
            } else {
                requireView().findViewById<CATextInputLayout>(R.id.tool_brand).let {
                    if (it.visibility == View.VISIBLE) {
                        if (state.toolBrandError) {
                            it.isErrorEnabled = true
                            // A single space puts the layout into its error state, while the real
                            // message is shown in the separate error TextView.
                            it.error = " "
                            requireView().findViewById<CATextView>(R.id.tv_error_message_tool_brand).visibility =
                                View.VISIBLE
                        } else {
                            it.isErrorEnabled = false
                            it.error = null
                            requireView().findViewById<CATextView>(R.id.tv_error_message_tool_brand).visibility =
                                View.GONE
                        }
                    }
                }
            }

        }

        @JvmStatic
        fun ManualAddTool.updateModelNumberError(state: AddToolFormState) {
            // Nothing changes while the model field is hidden, so errors are not shown for a
            // section the user cannot see yet.
            requireView().findViewById<CATextInputLayout>(R.id.model_number).let {
                if (it.visibility == View.VISIBLE) {
                    if (state.modelNumberError) {
                        it.isErrorEnabled = true
                        it.error = " "
                        requireView().findViewById<CATextView>(R.id.tv_error_message_model_number).visibility =
                            View.VISIBLE
                    } else {
                        it.isErrorEnabled = false
                        it.error = null
                        requireView().findViewById<CATextView>(R.id.tv_error_message_model_number).visibility =
                            View.GONE
                    }
                }
            }

        }

        @JvmStatic
        fun ManualAddTool.updateToolNameError(state: AddToolFormState) {
            // Unlike brand and model, the name error text is set on the layout itself, with no
            // separate error view.
            if (binding!!.toolName.visibility == View.VISIBLE) {
                if (state.toolNameError) {
                    binding!!.toolName.isErrorEnabled = true
                    binding!!.toolName.error = getString(R.string.msg_tool_name_is_requiered)
                } else {
                    binding!!.toolName.isErrorEnabled = false
                    binding!!.toolName.error = null
                }
            }
        }

        @JvmStatic
        fun ManualAddTool.onToolAdded(callback: DataCallback<*>) {
            // The cast throws ClassCastException if the host is not MainActivity. The completeness
            // flag is passed on before the screen is left through the back action.
            val mainActivity = (activity as MainActivity)
            mainActivity.onToolAddedSuccessfully(isComplete)
            activity?.onBackPressed()
        }

        @JvmStatic
        fun ManualAddTool.onBrandFocusChanged(view: View, isFocused: Boolean) {
            // The brand is validated when its field loses focus, as well as on each text change.
            if (!isFocused) {
                viewModel.validateBrand(binding!!.autocompleteToolBrand.text.toString())
            }
        }

        @RequiresApi(Build.VERSION_CODES.N)
        @JvmStatic
        fun ManualAddTool.onPurchaseDateSelected(selection: Long) {
            // The picker gives UTC milliseconds, which are converted to a local date string for
            // display; addTool later reads datePicker.selection, not this text.
            requireView().findViewById<TextView>(R.id.purchase_date).text = Utils.convertUTCtoLocalDate(selection)
            // Recomputes only isComplete; the add button does not depend on the date.
            checkIsComplete()
        }
    }
}
