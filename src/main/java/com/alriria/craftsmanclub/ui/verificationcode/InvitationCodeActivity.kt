/*
 * Collects a five-character invitation code through five one-character boxes, sends it to a view
 * model for validation, and on success opens space selection while on failure it shows an error.
 * Text watchers and key listeners on the boxes move focus forward and back, swap each box's
 * background, and enable the verify button only when every box holds a character. The view model's
 * loading and result LiveData are observed here, and the companion's static extension functions
 * turn those updates and button clicks into calls on this activity's private methods.
 */
package com.alriria.craftsmanclub.ui.verificationcode

import com.alriria.craftsmanclub.ui.spaceselector.SpaceSelectorActivity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.InviteCodeError
import com.alriria.craftsmanclub.model.InvitationCodeResponses.ValidateInvitationCodeResponse
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.ui.signinup.SignInUpActivity
import com.alriria.craftsmanclub.utils.inputfilter.AlphaNumericInputFilter
import kotlinx.android.synthetic.main.activity_verification_code.*
import javax.inject.Inject

/**
 * The InvitationCodeActivity allows the user to enter their invitation redeem code to be able to access the app
 */
class InvitationCodeActivity : AppCompatActivity() {
    /**
     * Injected fields are filled by the component in onCreate and must be set before the view
     * model factory reads them.
     */
    @Inject
    lateinit var appPreference: AppPreference

    @Inject
    lateinit var restApiCall: RestApiCall

    @Inject
    lateinit var analytics: AnalyticsApi


    private lateinit var viewModel: InvitationCodeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_code)
        // Injection has to run before the ViewModelProvider call below, or the factory would read
        // uninitialized lateinit fields and throw.
        val app = (applicationContext as CraftsmanClubApplication)
        app.getComponent().inject(this)

        // ViewModelProvider hands back the same InvitationCodeViewModel across configuration
        // changes for this activity, so pending loading and result state survives rotation.
        viewModel = ViewModelProvider(
            this,
            InvitationCodeViewModelFactory(appPreference, restApiCall)
        ).get(InvitationCodeViewModel::class.java)

        initInputBehavior()
        addObservables()

        btn_verify_invitation_code.setOnClickListener(InvitationCodeClickListener(this, 0))

        //In this case the user have to force sign_out
        sign_out_container.setOnClickListener(InvitationCodeClickListener(this, 1))

        // When the extra is absent the default false applies, so the snackbar appears only when
        // the caller asks for it.
        if (intent.getBooleanExtra(SHOW_ACCOUNT_CREATED_MESSAGE, false)) {
            showAccountCreatedMessage()
        }
    }

    /**
     * Focus goes to the first box after onCreate has wired every listener, so typing can start at
     * once.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        et_code_1.requestFocus()
    }

    /**
     * Assigning filters replaces any filters already on the box. AllCaps uppercases input and
     * LengthFilter(1) caps each box at a single character.
     */
    private fun addInputFilter(etCode: AppCompatEditText) {
        val alphaNumericInputFilter =
            arrayOf<InputFilter>(InputFilter.AllCaps(), AlphaNumericInputFilter(), InputFilter.LengthFilter(1))
        etCode.filters = alphaNumericInputFilter
    }

    private fun observeLoading() {
        viewModel.isLoadingObservable.observe(this, InvitationCodeObserver(this, 0))
    }

    private fun observeValidateResponse() {
        viewModel.validateCodeObservable.observe(this, InvitationCodeObserver(this, 1))
    }

    private fun addObservables() {
        observeLoading()
        observeValidateResponse()
    }

    /**
     * After every edit the verify button's state is re-evaluated, and any shown error is hidden as
     * soon as the user changes a box.
     */
    private fun addValidateInfo(etCode: AppCompatEditText) {
        etCode.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                validateCodeComplete()
                tv_error_message.visibility = View.GONE
            }
        })
    }

    /**
     * Makes the snackbar a transparent, unpadded, full-width bar at the top, so only the custom
     * layout added later is visible. The cast requires the snackbar's parent to be a
     * CoordinatorLayout.
     */
    private fun formatSnackBar(snackBar: Snackbar) {
        snackBar.view.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
        }
        val params = (snackBar.view.layoutParams as CoordinatorLayout.LayoutParams).apply {
            gravity = Gravity.TOP
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        snackBar.view.layoutParams = params
    }

    /**
     * A box can carry several TextWatchers, and they run in the order added here: focus movement
     * first, then button validation, then background swap. The last box gets no moveForward and
     * the first no moveBack.
     */
    private fun initInputBehavior() {
        moveForward(et_code_1, et_code_2)
        moveForward(et_code_2, et_code_3)
        moveForward(et_code_3, et_code_4)
        moveForward(et_code_4, et_code_5)

        moveBack(et_code_5, et_code_4)
        moveBack(et_code_4, et_code_3)
        moveBack(et_code_3, et_code_2)
        moveBack(et_code_2, et_code_1)

        addInputFilter(et_code_1)
        addInputFilter(et_code_2)
        addInputFilter(et_code_3)
        addInputFilter(et_code_4)
        addInputFilter(et_code_5)

        addValidateInfo(et_code_1)
        addValidateInfo(et_code_2)
        addValidateInfo(et_code_3)
        addValidateInfo(et_code_4)
        addValidateInfo(et_code_5)

        selectInputBackground(et_code_1)
        selectInputBackground(et_code_2)
        selectInputBackground(et_code_3)
        selectInputBackground(et_code_4)
        selectInputBackground(et_code_5)
    }

    /**
     * wasEmpty is captured on ACTION_DOWN, before the box handles the delete, because by ACTION_UP
     * its character is already gone. Down is not consumed, so the box still deletes normally.
     * Example: boxes A, B, empty with focus on the third; delete records wasEmpty true, then up
     * moves focus to the second box and clears B. If the third box had held C, C is deleted and B
     * is only selected.
     */
    private fun moveBack(box: AppCompatEditText, previousBox: AppCompatEditText) {
        var wasEmpty = false
        box.setOnKeyListener { view, keyCode, event ->
            var consumed = false
            if (box.hasFocus()) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    wasEmpty = box.text.isNullOrEmpty()
                }
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP) {
                    previousBox.requestFocus()
                    previousBox.selectAll()
                    if (wasEmpty) {
                        previousBox.setText("")
                    }
                    consumed = true
                }
            }
            consumed
        }
    }

    /**
     * A value of after == 1 in beforeTextChanged means one character is about to be inserted.
     * Focus moves to the next box, but the pending character still lands in this box because the
     * edit is already underway.
     */
    private fun moveForward(box: AppCompatEditText, nextBox: AppCompatEditText) {
        box.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (after == 1) {
                    nextBox.requestFocus()
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    /**
     * The drawable tracks only whether the box holds text, so a delete restores the empty style.
     */
    private fun selectInputBackground(etCode: AppCompatEditText) {
        etCode.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrEmpty()) {
                    etCode.setBackgroundResource(R.drawable.ic_invitation_code_empty)
                } else {
                    etCode.setBackgroundResource(R.drawable.ic_invitation_code_fill)
                }
            }
        })
    }

    /**
     * The custom layout is inflated with a null root and appended inside the snackbar's own
     * layout, and it sits on the transparent background set by formatSnackBar.
     */
    private fun showAccountCreatedMessage() {
        val snackBar = Snackbar.make(
            invite_code_container,
            getString(R.string.account_created),
            Snackbar.LENGTH_LONG
        )
        formatSnackBar(snackBar)

        val snackBarView: FrameLayout = snackBar.view as Snackbar.SnackbarLayout
        val layoutInflater =
            layoutInflater.inflate(R.layout.custom_snackbar, null)
        layoutInflater.findViewById<TextView>(R.id.textView_completed_snackbar)
            .setText(R.string.account_created)
        snackBarView.addView(layoutInflater)
        snackBar.show()
    }

    /**
     * Only the not-found error text selects invalid_code. Any other message, including null, shows
     * code_redeemed.
     */
    private fun showError(message: String?) {
        if (message == InviteCodeError.CONSUMER_INVITE_NOT_FOUND.error) {
            tv_error_message.text = getString(R.string.invalid_code)
        } else {
            tv_error_message.text = getString(R.string.code_redeemed)
        }
        tv_error_message.visibility = View.VISIBLE
    }

    /**
     * finish() removes this screen, so Back from space selection does not come back here.
     */
    private fun showSuccessScreen() {
        startActivity(Intent(this, SpaceSelectorActivity::class.java))
        finish()
    }

    /**
     * Session data is cleared before the sign-in screen starts, so that screen opens without the
     * old session.
     */
    private fun signOut() {
        appPreference.clearSessionData()
        startActivity(Intent(this, SignInUpActivity::class.java))
        finish()
    }

    /**
     * The five boxes are joined in order. Example: A, B, 1, C, 2 becomes "AB1C2".
     */
    private fun validateCode() {
        analytics.logEvent(AnalyticsConstants.Events.invite_code_verify)
        val invitationCode = "${et_code_1.text}" +
            "${et_code_2.text}" +
            "${et_code_3.text}" +
            "${et_code_4.text}" +
            "${et_code_5.text}"

        viewModel.validateCode(invitationCode)
    }

    /**
     * The button enables only if all five boxes are non-blank, and disables again as soon as any
     * box is emptied.
     */
    private fun validateCodeComplete() {
        if (listOf(et_code_1, et_code_2, et_code_3, et_code_4, et_code_5).all { !it.text.isNullOrBlank() }) {
            btn_verify_invitation_code.isEnabled = true
        } else {
            btn_verify_invitation_code.isEnabled = false
        }
    }

    companion object {
        /**
         * Callers set this key as a boolean extra to request the account-created snackbar.
         */
        const val SHOW_ACCOUNT_CREATED_MESSAGE = "SHOW_ACCOUNT_CREATED_TOAST"

        /**
         * These extension functions sit inside the class's companion, so they can call private
         * members such as validateCode and signOut on the receiver.
         */
        @JvmStatic
        fun InvitationCodeActivity.onVerifyClick(view: View) = validateCode()

        @JvmStatic
        fun InvitationCodeActivity.onSignOutClick(view: View) = signOut()

        /**
         * When loading ends, the button is enabled without checking the boxes.
         * validateCodeComplete sets it again on the next text change.
         */
        @JvmStatic
        fun InvitationCodeActivity.onLoadingChanged(isLoading: Boolean) {
            if (isLoading) {
                btn_verify_invitation_code.isEnabled = false
                loading_view?.visibility = View.VISIBLE
            } else {
                btn_verify_invitation_code.isEnabled = true
                loading_view?.visibility = View.GONE
            }
        }

        @JvmStatic
        fun InvitationCodeActivity.onValidateInvitationCodeResponse(response: ValidateInvitationCodeResponse) {
            // On success the activated flag is saved before navigating away. On failure, the
            // response status and message are logged under the error metadata keys and the message
            // picks which error text is shown.
            if (response.success) {
                analytics.logEvent(AnalyticsConstants.Events.invite_code_verify_success)
                appPreference.setInvitationCodeActivated(true)
                showSuccessScreen()
            } else {
                val data: Bundle = Bundle().apply {
                    putInt(AnalyticsConstants.ErrorMetadata.error_code.toString(), response.status)
                    putString(
                        AnalyticsConstants.ErrorMetadata.error_message.toString(),
                        response.message
                    )
                }
                analytics.logEvent(
                    AnalyticsConstants.Events.invite_code_verify_error,
                    data
                )
                showError(response.message)
            }
        }
    }
}
