/*
 * Shows the details of one registered tool and keeps the screen in step with a
 * ToolDetailViewModel. onCreate reads the tool from the launching intent, builds the view model,
 * attaches observers to its LiveData streams and wires the click listeners. onToolChanged takes
 * each refreshed tool and fills in the name, brand, image, serial number, purchase date and
 * power-up card, in that order. The companion holds @JvmStatic extension functions on the activity
 * that update the screen or handle clicks, and these can use the activity's private members. The
 * registration state is recorded twice: previousState comes from the intent's tool and
 * currentState from the latest tool, and a completion snackbar appears when it flips to fully
 * registered.
 */
package com.alriria.craftsmanclub.ui.tooldetail

import android.content.Intent
import com.alriria.craftsmanclub.ui.home.ChangeDispatcher
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants.ErrorMetadata
import com.alriria.craftsmanclub.analytics.AnalyticsConstants.Events
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.PerksResponse
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.theme.CAButton
import com.alriria.craftsmanclub.theme.CAImageView
import com.alriria.craftsmanclub.theme.ThemeManager
import com.alriria.craftsmanclub.theme.ThemeUtils
import com.alriria.craftsmanclub.ui.camerascan.view.InfoDialog
import com.alriria.craftsmanclub.ui.menu.SimpleKabobMenu
import com.alriria.craftsmanclub.ui.bellarex.DialogActions
import com.alriria.craftsmanclub.ui.bellarex.BellaRex
import com.alriria.craftsmanclub.ui.powerbottomsheet.PowerUpBottomSheetFragment
import com.alriria.craftsmanclub.utils.Utils
import com.alriria.craftsmanclub.utils.enums.Brands
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class ToolDetailActivity : AppCompatActivity(),
    DialogActions {
    companion object {
        // Shows the perks pop-over once all steps are done, requesting the perks once more otherwise.
        // response!! throws if steps emits null. A response whose data is null is ignored and
        // keeps the observer attached for the next emission.
        @JvmStatic
        fun onPerksResponse(activity: ToolDetailActivity, retry: Ref.BooleanRef, response: PerksResponse?) {
            response!!.data?.let { data->
                if (data.steps == data.numSteps) {
                    // The pop-over gets numSteps as text, so 3 of 3 steps passes "3".
                    BellaRex(data.numSteps.toString()).show(
                        activity.supportFragmentManager,
                        "PERK_POP_OVER"
                    )
                    // Once this preference is saved, onToolChanged stops attaching a steps
                    // observer. removeObservers(activity) detaches every steps observer owned by
                    // this activity, not only the one that delivered this response.
                    activity.appPreference.setPerkPopOverWasShown(true)
                    activity.viewModel.steps.removeObservers(activity)
                } else if (retry.element) {
                    retry.element = false
                    activity.viewModel.getPerks()
                } else {
                    activity.viewModel.steps.removeObservers(activity)
                }
            }
        }

        /**
         * Intent extra key that onCreate reads the Thing from. It is public so launching code can
         * use the same key.
         */
        const val KEY_THING = "tool"

        private const val EDIT_TOOL_DIALOG = "com.alriria.consumer.app.ui.tooldetail.editToolDialog"
        private const val LEARN_MORE_ACTION =
            "com.alriria.consumer.app.ui.tooldetail.learnMore"
        private const val POWER_UP_DIALOG =
            "com.alriria.consumer.app.ui.tooldetail.powerUpDialog"
        /**
         * Both learn-more handlers use this tag, so each shows its bottom sheet under the same
         * fragment tag.
         */
        private const val POWER_UP_SCREEN_TAG = "bottom_sheet_fragment_power_up"
        private const val SEE_DETAILS_ACTION =
            "com.alriria.consumer.app.ui.tooldetail.seeDetails"

        /**
         * Refreshes the whole screen from one tool. Serial number and purchase date are filled
         * before the power-up card, so populatePoweredUpTool can then hide their add/edit buttons.
         * hasInfo is true only when both fields are non-empty.
         */
        @JvmStatic
        fun ToolDetailActivity.onToolChanged(tool: Thing) {
            // Closes any open power-up dialog, since the refreshed tool may no longer match the
            // one the dialog was opened for.
            hidePowerUpDialog()
            findViewById<TextView>(R.id.display_name).text = tool.displayName

            // Only a manufacturer that Brands recognises and maps to DEWALT is upper-cased, using
            // the default locale. Every other value is shown as stored.
            if (Brands.contains(tool.manufacturer) && Brands.getBrand(tool.manufacturer) == Brands.DEWALT) {
                findViewById<TextView>(R.id.brand).text = tool.manufacturer?.uppercase(Locale.getDefault())
            } else {
                findViewById<TextView>(R.id.brand).text = tool.manufacturer
            }

            findViewById<TextView>(R.id.model_number).text = tool.modelNumber

            findViewById<TextView>(R.id.tv_model_number_manual).text = tool.modelNumber

            val hasInfo = checkPreviousToolInfo(tool)

            // The placeholder drawable is shown until the tool image loads into the view.
            Glide.with(this)
                .load(tool.image)
                .fitCenter()
                .placeholder(R.drawable.ic_no_tool_image_white_bg)
                .into(findViewById<AppCompatImageView>(R.id.thing_image))

            populateSerialNumber(tool)
            populatePurchaseDate(tool)

            // currentState is NOT_FULLY_REGISTERED when either the serial number or the purchase
            // date is null or empty. The snackbar check below compares it with previousState.
            currentState =
                if (checkState(tool)) ToolRegistrationState.NOT_FULLY_REGISTERED else ToolRegistrationState.FULLY_REGISTERED

            // Qualification is checked before isPoweredUp, so a tool with both flags true shows
            // the eligible card. A tool with neither flag has the card hidden.
            when {
                tool.consumer?.isPowerUpQualified == true -> {
                    populateEligiblePowerUp(tool)
                }
                tool.consumer?.isPoweredUp == true -> {
                    populatePoweredUpTool()
                }
                else -> {
                    findViewById<View>(R.id.eligible_to_powerup_card).visibility =
                        View.GONE
                }
            }

            // validatePerks is cleared at once, so the perk check runs once per view model, even
            // if more tool updates arrive. It requires both serial number and purchase date.
            if (viewModel.validatePerks && hasInfo) {
                viewModel.validatePerks = false
                // The retry flag is a mutable Ref so it can be shared with the observer and
                // changed by onPerksResponse.
                val retry = Ref.BooleanRef()
                retry.element = true
                // The observer is attached only if the pop-over has never been shown. getPerks is
                // still requested either way.
                if (!appPreference.getPerkPopOverWasShown()) {
                    viewModel.steps.observe(this,
                        ChangeDispatcher(this, retry))
                }
                viewModel.getPerks()
            }

            // previousState comes from the intent's tool in onCreate. A tool that started
            // incomplete and is now complete therefore shows the completion banner.
            if (previousState == ToolRegistrationState.NOT_FULLY_REGISTERED && currentState == ToolRegistrationState.FULLY_REGISTERED) {
                val snackbar =
                    Snackbar.make(findViewById<View>(R.id.container_detail_activity), resources.getString(R.string.msg_completed_tool),
                        Snackbar.LENGTH_SHORT)
                val snackbarView = snackbar.view
                snackbarView.setBackgroundColor(Color.TRANSPARENT)
                snackbarView.setPadding(0, 0, 0, 0)
                // The cast relies on the snackbar view having FrameLayout.LayoutParams; any other
                // type throws ClassCastException. Top gravity and MATCH_PARENT put the banner
                // across the top of the screen.
                val params =
                    snackbar.view.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP
                params.width = FrameLayout.LayoutParams.MATCH_PARENT
                snackbar.view.layoutParams = params
                (snackbar.view as Snackbar.SnackbarLayout).addView(layoutInflater.inflate(R.layout.custom_snackbar,
                    null))
                snackbar.show()
            }
        }

        /**
         * Shows the generic server-communication text in the red error snackbar built by
         * showError.
         */
        @JvmStatic
        fun ToolDetailActivity.onServerError(
            errorString: String?
        ) {
            showError(getString(R.string.Common_Alert_Error_ServerCommunication_Text))
        }

        /**
         * pair.first must be a Boolean, or the cast throws. On failure, pair.second is logged as
         * the error message and may be null.
         */
        @JvmStatic
        fun ToolDetailActivity.onPowerUpResult(
            pair: Pair<*, *>
        ) {
            if (pair.first as Boolean) {
                analytics.logEvent(Events.eligible_to_power_up_success)
            } else {
                val metadata = Bundle()
                metadata.putString(ErrorMetadata.error_message.toString(), pair.second as String?)
                analytics.logEvent(Events.eligible_to_power_up_error, metadata)
            }
        }

        @JvmStatic
        fun ToolDetailActivity.onLoadingChanged(visible: Boolean) {
            if (visible)
                findViewById<View>(R.id.loading_screen).visibility = View.VISIBLE
            else
                findViewById<View>(R.id.loading_screen).visibility = View.GONE
        }

        /**
         * A non-null pair shows the about heading and the manual card. Its first element is passed
         * to openToolManual as the model number, and its second element is the URL. Each call
         * replaces the card's click listener.
         */
        @JvmStatic
        fun ToolDetailActivity.onShowManualEvent(urlData: Pair<String?, String>?) {
            if(urlData != null) {
                findViewById<TextView>(R.id.tv_about_this_tool).visibility = View.VISIBLE
                findViewById<CardView>(R.id.cv_user_manual).visibility = View.VISIBLE
                findViewById<CardView>(R.id.cv_user_manual)
                    .setOnClickListener { view ->
                        openToolManual(urlData.first, urlData, view)
                    }
            }else {
                findViewById<TextView>(R.id.tv_about_this_tool).visibility = View.GONE
                findViewById<CardView>(R.id.cv_user_manual).visibility = View.GONE
            }
        }

        /**
         * Logs the learn-more event and opens the power-up bottom sheet, the same as
         * onLearnMoreClick.
         */
        @JvmStatic
        fun ToolDetailActivity.onEligibleLearnMoreClick(v: View) {
            analytics.logEvent(Events.tool_details_learn_more)
            PowerUpBottomSheetFragment().show(supportFragmentManager, POWER_UP_SCREEN_TAG)
        }

        @JvmStatic
        fun ToolDetailActivity.onExtendedWarrantyClick(view: View) {
            // The certificate screen gets viewModel.tool, which may be newer than the tool this
            // activity received in its intent.
            val intent = Intent(this, ExtendedWarrantyCertificateActivity::class.java)
            intent.putExtra("com.alriria.consumer.app.ui.tooldetail.ewc_thing", viewModel.tool)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        @JvmStatic
        fun ToolDetailActivity.onLearnMoreClick(v: View) {
            analytics.logEvent(Events.tool_details_learn_more)
            PowerUpBottomSheetFragment().show(supportFragmentManager, POWER_UP_SCREEN_TAG)
        }

        @JvmStatic
        fun ToolDetailActivity.onSerialInfoClick(v: View) {
            // The dialog is built from the view model's current tool, not the copy read in
            // onCreate.
            val dialog = AddEditToolSerialNumberFragment(viewModel.tool)
            dialog.show(supportFragmentManager, "Serial_Number_Fragment")
        }

        @JvmStatic
        fun ToolDetailActivity.onCalendarClick(v: View) {
            val dialog = AddEditPurchaseDateFragment(viewModel.tool)
            dialog.show(supportFragmentManager, "Purchase_Date_Fragment")
        }

        @JvmStatic
        fun ToolDetailActivity.onOwnershipClick(view: View) {
            InfoDialog.newInstance(
                this.getString(R.string.Ownership_Label_OwnershipDetails_Text),
                this.getString(R.string.ownership_details_description)
            ).show(supportFragmentManager, "ownership_details_dialog")
        }

        /**
         * Goes through the overridden onBackPressed, so the reverse slide animation also plays for
         * this button.
         */
        @JvmStatic
        fun ToolDetailActivity.onBackClick(v: View) {
            onBackPressed()

        }

        @JvmStatic
        fun ToolDetailActivity.onMenuClick(view: View) {
            analytics.logEvent(Events.tool_details_kabob)
            showKabobMenu()
        }

        /**
         * Builds a fresh listener with openSerialNumberModal and runs it at once with the clicked
         * view. Edit and add log different events but then share the same handling.
         */
        @JvmStatic
        fun ToolDetailActivity.onEditSerialClick(v: View) {
            analytics.logEvent(Events.tool_details_serial_edit)
            openSerialNumberModal().onClick(v)
        }

        @JvmStatic
        fun ToolDetailActivity.onAddSerialClick(v: View) {
            analytics.logEvent(Events.tool_details_serial_add)
            openSerialNumberModal().onClick(v)
        }

        /**
         * Same pattern as the serial handlers: the event name differs between edit and add, and
         * both then run the listener from openPurchaseDateModal.
         */
        @JvmStatic
        fun ToolDetailActivity.onCalendarDetailClick(v: View) {
            analytics.logEvent(Events.tool_details_pd_edit)
            openPurchaseDateModal().onClick(v)
        }

        @JvmStatic
        fun ToolDetailActivity.onPurchaseDateClick(v: View) {
            analytics.logEvent(Events.tool_details_pd_add)
            openPurchaseDateModal().onClick(v)
        }

        /**
         * Only opens the confirmation dialog. The tool is powered up later, in onPowerUpConfirmed.
         */
        @JvmStatic
        fun ToolDetailActivity.onPowerUpButtonClick(thing: Thing, view: View) {
            analytics.logEvent(Events.tool_details_power_up)
            showPowerUpDialog(thing)
        }

        /**
         * The outcome arrives through the view model's powerUpResult stream, which onCreate
         * observes.
         */
        @JvmStatic
        fun ToolDetailActivity.onPowerUpConfirmed(thing: Thing, view: View) {
            viewModel.powerUpTool(thing)
        }
    }

    /**
     * Holds the state of the most recent tool passed to onToolChanged.
     */
    private var currentState =
        ToolRegistrationState.NOT_FULLY_REGISTERED

    /**
     * Starts equal to currentState, then onCreate sets it from the intent's tool before any
     * observer runs.
     */
    private var previousState =
        currentState

    /**
     * Callback that the kabob menu receives through getKabobMenuListener.
     */
    interface OnToolMenuClickListener {
        fun onItemClick(action: ToolActions, item: Thing)
    }

    enum class ToolRegistrationState {
        FULLY_REGISTERED, NOT_FULLY_REGISTERED
    }

    @Inject
    lateinit var analytics: AnalyticsApi

    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var restApiCall: RestApiCall

    @Inject
    lateinit var themeManager: ThemeManager

    private var editToolDialog: EditToolDetailsDialog? = null
    private var powerUpDialog: PowerUpDialog? = null

    enum class ToolActions {
        EDIT_TOOL, DELETE_TOOL
    }

    /**
     * The tool from the launching intent. It is set once in onCreate and also used as the kabob
     * menu's item.
     */
    private lateinit var tool: Thing

    lateinit var viewModel: ToolDetailViewModel

    /**
     * True when either field is null or empty, which means the tool is not fully registered.
     * Example: serial "A1" with purchase date null gives true.
     */
    private fun checkState(thing: Thing) = (thing.serialNumber.isNullOrEmpty() ||
            thing.purchaseDate.isNullOrEmpty())

    /**
     * The negation of checkState: true only when both fields are non-empty.
     */
    private fun checkPreviousToolInfo(thing: Thing): Boolean {
        if(thing.purchaseDate.isNullOrEmpty() || thing.serialNumber.isNullOrEmpty()){
            return false
        }
        return true
    }

    private fun disablePurchaseDate() {
        findViewById<AppCompatButton>(R.id.btn_edit_date).visibility = View.GONE
        findViewById<AppCompatButton>(R.id.btn_add_date).visibility = View.GONE
    }

    private fun disableSerialNumber() {
        findViewById<AppCompatButton>(R.id.btn_edit_serial_number).visibility = View.GONE
        findViewById<AppCompatButton>(R.id.btn_add_serial_number).visibility = View.GONE
    }

    /**
     * Shows the add-serial button, styled red with a required label for a power-up-qualified tool
     * and black with "--" otherwise. mutate() keeps the tint from changing the ic_add drawable
     * shared by other users. drawable!! throws if the resource cannot be loaded.
     */
    private fun enableAddSerialNumber(thing: Thing) {
        val drawable =
            AppCompatResources.getDrawable(this,
                R.drawable.ic_add
            )
        val wrapped = DrawableCompat.wrap(drawable!!.mutate())

        if (isAPowerUpQualifiedTool(thing)) {
            findViewById<TextView>(R.id.serialnumber_card_info_label).text =
                getString(R.string.required)
            findViewById<TextView>(R.id.serialnumber_card_info_label).setTextColor(
                ContextCompat.getColor(this,
                    R.color.red
                )
            )
            DrawableCompat.setTint(wrapped, Color.RED)
            findViewById<AppCompatButton>(R.id.btn_add_serial_number).setCompoundDrawablesRelativeWithIntrinsicBounds(
                wrapped,
                null,
                null,
                null
            )
            findViewById<AppCompatButton>(R.id.btn_add_serial_number).setTextColor(Color.RED)
            findViewById<AppCompatButton>(R.id.btn_add_serial_number).background =
                AppCompatResources.getDrawable(this,
                    R.drawable.ic_add_bg
                )
        } else {
            findViewById<TextView>(R.id.serialnumber_card_info_label).text = "--"
            findViewById<TextView>(R.id.serialnumber_card_info_label).setTextColor(
                ContextCompat.getColor(this,
                    R.color.black
                )
            )
            DrawableCompat.setTint(wrapped, Color.BLACK)
            findViewById<AppCompatButton>(R.id.btn_add_serial_number).setCompoundDrawablesRelativeWithIntrinsicBounds(
                wrapped,
                null,
                null,
                null
            )
            findViewById<AppCompatButton>(R.id.btn_add_serial_number).setTextColor(Color.BLACK)
            findViewById<AppCompatButton>(R.id.btn_add_serial_number).background =
                AppCompatResources.getDrawable(this, R.drawable.ic_add_black_bg)
        }

        // Hides the edit button so only the add button is shown while no serial number exists.
        findViewById<AppCompatButton>(R.id.btn_edit_serial_number).visibility = View.GONE
        findViewById<AppCompatButton>(R.id.btn_add_serial_number).visibility = View.VISIBLE
    }

    private fun enableExtendedWarrantyView() {
        findViewById<View>(R.id.ownership_extended_warranty_container).visibility =
            View.VISIBLE
        // The listener is created with this activity and index 1.
        findViewById<View>(R.id.ownership_extended_warranty_container).setOnClickListener(ToolDetailClickListener(this, 1))
    }

    /**
     * Builds a new listener for each menu. Edit opens the dialog with viewModel.tool, not the item
     * passed in. Delete logs its event and shows a toast with the action name.
     */
    private fun getKabobMenuListener() = object : OnToolMenuClickListener {
        override fun onItemClick(action: ToolActions, item: Thing) {
            when (action) {
                ToolActions.EDIT_TOOL -> {
                    analytics.logEvent(Events.tool_details_edit)
                    showEditToolDialog(viewModel.tool)
                }
                ToolActions.DELETE_TOOL -> {
                    analytics.logEvent(Events.tool_details_delete)
                    Toast.makeText(this@ToolDetailActivity,
                        ToolActions.DELETE_TOOL.name,
                        Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Dismisses the dialog only while it is visible. A null or hidden dialog is left as it is.
     */
    @Synchronized
    private fun hideEditToolDialog() {
        editToolDialog?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
    }

    @Synchronized
    private fun hidePowerUpDialog() {
        powerUpDialog?.let {
            if (it.isVisible) {
                it.dismiss()
            }
        }
    }

    /**
     * Same as capable OR workbench-qualified, with a missing consumer or a null flag counting as
     * false. Example: capable null and workbench true gives true.
     */
    private fun isAPowerUpQualifiedTool(thing: Thing) =
        !(!(thing.consumer?.isPowerUpCapable ?: false) && !(thing.consumer?.isWorkbenchQualified ?: false))

    /**
     * Returns RESULT_OK with "result" set to "GoToPerks", then closes, so the launching screen can
     * react to the result.
     */
    override fun goToPerks() {
        val data = Intent()
        data.putExtra("result", "GoToPerks")
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onBackPressed() {
        // The animation is set after super, so it applies to the finishing transition.
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as CraftsmanClubApplication).component.inject(this)
        setTheme(ThemeUtils.getBrandTheme(themeManager))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tool_detail_activity)

        val extras = intent.extras
        // The extra is required: if it is missing, casting null to the non-null Thing throws.
        tool = extras?.get(KEY_THING) as Thing

        previousState =
            if (checkState(tool)) ToolRegistrationState.NOT_FULLY_REGISTERED else ToolRegistrationState.FULLY_REGISTERED

        val factory = ToolDetailViewModelFactory(
            appPreference,
            restApiCall,
            tool,
            baseContext)
        // The factory is only used when the provider has no existing ToolDetailViewModel for this
        // activity. The provider returns the stored instance when one exists, so validatePerks
        // survives recreation.
        viewModel =
            ViewModelProvider(this, factory).get(ToolDetailViewModel::class.java)
        // Each stream gets an observer built with this activity and its own index from 0 to 4.
        // They are owned by this activity's lifecycle.
        viewModel.thing.observe(this, ToolDetailObserver(this, 0))
        viewModel.errorObservable.observe(this, ToolDetailObserver(this, 1))
        viewModel.powerUpResult.observe(this, ToolDetailObserver(this, 2))
        viewModel.isLoadingObservable.observe(this, ToolDetailObserver(this, 3))
        viewModel.toolManualURL.observe(this, ToolDetailObserver(this, 4))

        // Requests the manual URL on every onCreate. Its result comes through toolManualURL.
        viewModel.getManualPdfURL()

        // Each button gets its own listener instance, distinguished only by the index passed with
        // this activity.
        findViewById<ImageButton>(R.id.btn_back).setOnClickListener(ToolDetailClickListener(this, 6))
        findViewById<ImageButton>(R.id.optionsMenu).setOnClickListener(ToolDetailClickListener(this, 7))
        findViewById<AppCompatButton>(R.id.btn_edit_serial_number).setOnClickListener(ToolDetailClickListener(this, 8))
        findViewById<AppCompatButton>(R.id.btn_add_serial_number).setOnClickListener(ToolDetailClickListener(this, 9))
        findViewById<AppCompatButton>(R.id.btn_edit_date).setOnClickListener(ToolDetailClickListener(this, 10))
        findViewById<AppCompatButton>(R.id.btn_add_date).setOnClickListener(ToolDetailClickListener(this, 11))
        findViewById<ImageView>(R.id.iv_ownership_details_info).setOnClickListener(ToolDetailClickListener(this, 5))

    }

    /**
     * Returns a new listener on each call. The click handlers invoke it directly.
     */
    private fun openPurchaseDateModal(): View.OnClickListener {
        return ToolDetailClickListener(this, 4)
    }

    private fun openSerialNumberModal(): View.OnClickListener {
        return ToolDetailClickListener(this, 3)
    }

    /**
     * Shows the eligible-to-power-up views and hides the powered-up ones. Both links are given
     * listeners from the same listener classes, built with different indexes, and the action
     * button's listener also holds the thing.
     */
    private fun populateEligiblePowerUp(thing: Thing) {

        findViewById<TextView>(R.id.powerup_eligible_card_header_label).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.powerup_eligible_card_info_label).visibility =
            View.VISIBLE
        findViewById<CAButton>(R.id.powerup_card_action_button).visibility =
            View.VISIBLE
        findViewById<View>(R.id.eligible_to_powerup_card).visibility =
            View.VISIBLE
        findViewById<CAImageView>(R.id.powerup_card_icon_view).visibility =
            View.VISIBLE
        findViewById<CAImageView>(R.id.powered_up_card_icon_view).visibility =
            View.GONE
        findViewById<TextView>(R.id.powerup_card_header_label).visibility =
            View.GONE
        findViewById<TextView>(R.id.powerup_card_info_label).visibility =
            View.GONE
        findViewById<TextView>(R.id.powerup_eligible_card_info_label).paintFlags =
            Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.powerup_eligible_card_info_label).setOnClickListener(ToolDetailClickListener(this, 0))
        findViewById<CAButton>(R.id.powerup_card_action_button).setOnClickListener(ToolDetailItemClickListener(this, thing, 0))
    }

    private fun populatePoweredUpTool() {
        findViewById<TextView>(R.id.powerup_eligible_card_header_label).visibility =
            View.GONE
        findViewById<TextView>(R.id.powerup_eligible_card_info_label).visibility =
            View.GONE
        // The button is hidden with INVISIBLE, not GONE, so it keeps its space in the card layout.
        findViewById<CAButton>(R.id.powerup_card_action_button).visibility =
            View.INVISIBLE
        findViewById<View>(R.id.eligible_to_powerup_card).visibility = View.VISIBLE
        findViewById<CAImageView>(R.id.powerup_card_icon_view).visibility =
            View.GONE
        findViewById<CAImageView>(R.id.powered_up_card_icon_view).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.powerup_card_header_label).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.powerup_card_info_label).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.powerup_card_info_label).paintFlags =
            Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.powerup_card_info_label).setOnClickListener(ToolDetailClickListener(this, 2))
        // This runs after populateSerialNumber and populatePurchaseDate in onToolChanged, so it
        // overrides the add/edit button visibility they set. A powered-up tool therefore never
        // shows those buttons.
        disablePurchaseDate()
        disableSerialNumber()
        // Makes the extended-warranty row visible and clickable. It is only shown for a powered-up
        // tool.
        enableExtendedWarrantyView()
    }

    /**
     * A non-null date shows the formatted value with the edit button. A null date shows the add
     * button, styled red with a required label when the tool is power-up qualified and black with
     * "--" otherwise.
     */
    private fun populatePurchaseDate(thing : Thing) {
        val drawable =
            AppCompatResources.getDrawable(this,
                R.drawable.ic_add
            )
        val wrapped = DrawableCompat.wrap(drawable!!.mutate())

        val purchaseDate = thing.purchaseDate
        if (purchaseDate != null) {
            // Purchase date is stored in seconds
            val date = Utils.convertUTCtoLocalDate(purchaseDate.toLong() * 1000)
            findViewById<TextView>(R.id.date_card_info_label).text = date
            findViewById<TextView>(R.id.date_card_info_label).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            findViewById<AppCompatButton>(R.id.btn_edit_date).visibility =
                View.VISIBLE
            findViewById<AppCompatButton>(R.id.btn_add_date).visibility =
                View.GONE
        } else {
            if (isAPowerUpQualifiedTool(thing)) {
                findViewById<TextView>(R.id.date_card_info_label).text =
                    getString(R.string.required)
                findViewById<TextView>(R.id.date_card_info_label).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.red
                    )
                )
                DrawableCompat.setTint(wrapped, Color.RED)
                findViewById<AppCompatButton>(R.id.btn_add_date).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    wrapped,
                    null,
                    null,
                    null
                )
                findViewById<AppCompatButton>(R.id.btn_add_date).setTextColor(Color.RED)
                findViewById<AppCompatButton>(R.id.btn_add_date).background =
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.ic_add_bg
                    )
            } else {
                findViewById<TextView>(R.id.date_card_info_label).text = "--"
                findViewById<TextView>(R.id.date_card_info_label).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
                DrawableCompat.setTint(wrapped, Color.BLACK)
                findViewById<AppCompatButton>(R.id.btn_add_date).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    wrapped,
                    null,
                    null,
                    null
                )
                findViewById<AppCompatButton>(R.id.btn_add_date).setTextColor(Color.BLACK)
                findViewById<AppCompatButton>(R.id.btn_add_date).background =
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.ic_add_black_bg
                    )
            }
            // Whichever style was chosen, a missing date shows only the add button.
            findViewById<AppCompatButton>(R.id.btn_edit_date).visibility = View.GONE
            findViewById<AppCompatButton>(R.id.btn_add_date).visibility = View.VISIBLE
        }
    }

    /**
     * A null or empty serial number shows the add button. Any other value is shown in black, with
     * the edit button unless a usn is present.
     */
    private fun populateSerialNumber(thing: Thing) {
        val number = thing.serialNumber
        number?.let {
            if (it.isEmpty()) {
                enableAddSerialNumber(thing)
            } else {
                findViewById<TextView>(R.id.serialnumber_card_info_label).text = it
                findViewById<TextView>(R.id.serialnumber_card_info_label).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.black
                    )
                )
                // If the serial number is an usn dont allow the edit button to display
                if (thing.usn != null) {
                    findViewById<AppCompatButton>(R.id.btn_edit_serial_number).visibility =
                        View.GONE
                    findViewById<AppCompatButton>(R.id.btn_add_serial_number).visibility =
                        View.GONE
                } else {
                    findViewById<AppCompatButton>(R.id.btn_edit_serial_number).visibility =
                        View.VISIBLE
                    findViewById<AppCompatButton>(R.id.btn_add_serial_number).visibility =
                        View.GONE
                }
            }
        } ?: enableAddSerialNumber(thing)
    }

    /**
     * The new dialog replaces the stored reference. Any earlier instance is not dismissed here.
     */
    @Synchronized
    private fun showEditToolDialog(thing: Thing) {
        editToolDialog = EditToolDetailsDialog(thing)
        editToolDialog?.show(supportFragmentManager, EDIT_TOOL_DIALOG)
    }

    /**
     * Styles the snackbar red with white text and a leading exclamation icon. snackbar_text is the
     * Material text view inside the snackbar.
     */
    private fun showError(errorString: String) {
        val snack = Snackbar.make(findViewById<ConstraintLayout>(R.id.container_detail_activity), errorString, Snackbar.LENGTH_SHORT)
        val sbView = snack.view
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.input_text_layout_box_error_color))
        val snackTv = sbView.findViewById<TextView>(R.id.snackbar_text)
        snackTv.setTextColor(ContextCompat.getColor(this, R.color.white))
        snackTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_exclamation_mark, 0, 0, 0)
        snackTv.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.margin_10)
        snack.show()
    }

    private fun showKabobMenu() {
        // The menu is anchored to the options button and gets the intent's tool as its item.
        SimpleKabobMenu(tool, findViewById<ImageButton>(R.id.optionsMenu), getKabobMenuListener()).showMenu()
    }

    /**
     * The stored reference lets hidePowerUpDialog close this dialog when the tool changes. A null
     * display name becomes an empty title.
     */
    @Synchronized
    private fun showPowerUpDialog(thing: Thing) {
        powerUpDialog =
            PowerUpDialog(thing.displayName ?: "")
        powerUpDialog?.show(supportFragmentManager, POWER_UP_DIALOG)
    }

    /**
     * Opens the manual screen with the model number and the URL from the pair's second element as
     * extras. It uses the same forward slide animation as the warranty screen.
     */
    private fun openToolManual(modelNumber: String?,
                               manualPair: Pair<String?, String>,
                               view: View?) {
        val intent = Intent(this,
            ToolManualActivity::class.java)
        intent.putExtra("com.alriria.consumer.app.ui.tooldetail.tool_model",
            modelNumber)
        intent.putExtra("com.alriria.consumer.app.ui.tooldetail.tool_manual_url",
            manualPair.second)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
