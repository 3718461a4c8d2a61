/*
 * Collects the email address and marketing opt-in for a new account, using the hosting
 * RegistrationActivity's registrationViewModel for validation and storage. Each validation request
 * first shows the activity's loading indicator and then calls validateEmailForm. Results come back
 * through observers on whatsYourEmailResult and enableFormObservable and are applied by the
 * companion extension functions, which hide the indicator, enable the continue button and set or
 * clear the error views. registrationActivity and navHostFragment are assigned in onViewCreated,
 * so every path that touches them must run after it.
 */
package com.alriria.craftsmanclub.ui.registration

import com.alriria.craftsmanclub.ui.login.LoginCheckedChangeListener
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.model.CustomClickableSpan
import com.alriria.craftsmanclub.ui.manualaddtool.ManualAddToolFocusListener

import javax.inject.Inject

/**
 * Simple [Fragment] subclass to enter the email address as part of creating a new user account.
 */
class WhatsYourEmailFragment : Fragment(), CustomClickableSpan.OnClickListener {

    /**
     * Filled by the application component in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analytics: AnalyticsApi

    /**
     * Looked up from the activity's fragment manager in onViewCreated and used only by
     * onContinueClicked to navigate.
     */
    private lateinit var navHostFragment: NavHostFragment

    /**
     * The host activity cast to RegistrationActivity; all view model access and the shared loading
     * indicator go through it.
     */
    private lateinit var registrationActivity: RegistrationActivity

    private fun initComponents() {

        // disables the continue button while the email field is empty
        requireView().findViewById<TextInputLayout>(R.id.email).editText?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            // This watcher only ever disables the button; enabling it again is left to
            // onFormStateChanged and enableRegistrationForm.
            override fun afterTextChanged(p0: Editable?) {
                if (requireView().findViewById<TextInputLayout>(R.id.email).editText?.text.toString().isEmpty()) {
                    requireView().findViewById<AppCompatButton>(R.id.continue_to_password).isEnabled = false
                }
            }
        })

        // Focus, editor-action, click and checked-change listeners are attached here, after any
        // prefilled text has been set in onViewCreated, so that setText does not reach this
        // watcher.
        requireView().findViewById<TextInputLayout>(R.id.email).editText?.onFocusChangeListener =
            ManualAddToolFocusListener(this)
        requireView().findViewById<TextInputLayout>(R.id.email).editText?.setOnEditorActionListener { textView, actionId, keyEvent ->
            onEmailEditorAction(textView, actionId, keyEvent)
        }
        // The same listener class is used for both clicks, told apart by the second argument, 0 or
        // 1.
        requireView().findViewById<AppCompatButton>(R.id.continue_to_password)
            .setOnClickListener(WhatsYourEmailClickListener(this, 0))
        requireView().findViewById<RelativeLayout>(R.id.email_taken_error_container).setOnClickListener(WhatsYourEmailClickListener(this, 1))
        requireView().findViewById<AppCompatCheckBox>(R.id.opt_in_checkbox).setOnCheckedChangeListener(LoginCheckedChangeListener(this))
    }

    private fun addClickableText() {
        // The description is built from a format string with the privacy label and contact email
        // filled in; the span is then placed over the first occurrence of the label.
        val text = getString(
            R.string.receive_emails_description,
            getString(R.string.Registration_Label_PP_Text),
            getString(R.string.email_contact)
        )
        val privacySpan = CustomClickableSpan(
            getString(R.string.Registration_Label_PP_Text),
            PRIVACY_URL,
            ContextCompat.getColor(requireContext(), R.color.registration_signin_text_color),
            this@WhatsYourEmailFragment
        )
        // If the formatted text does not contain the label, indexOf returns -1 and setSpan rejects
        // the negative start. For example, in "Read our Privacy Policy" the label "Privacy Policy"
        // gives start 9 and end 9 + 14 = 23.
        val start = text.indexOf(privacySpan.string)
        val spannableString = SpannableString(text).apply {
            setSpan(
                privacySpan,
                start,
                privacySpan.string.length + start,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        requireView().findViewById<TextView>(R.id.tv_receive_emails_description).apply {
            this.text = spannableString
            // Without LinkMovementMethod the TextView would not pass taps to the clickable span,
            // so onClick would never fire.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Enables or disables the email field and opt-in checkbox together. The continue button
     * follows the flag only when the field has text: enabled = true with an empty field still
     * leaves it disabled.
     */
    private fun enableRegistrationForm(enabled: Boolean) {
        requireView().findViewById<TextInputLayout>(R.id.email).isEnabled = enabled
        requireView().findViewById<AppCompatCheckBox>(R.id.opt_in_checkbox).isEnabled = enabled

        // the continue button stays disabled while the email field is empty
        if (requireView().findViewById<TextInputLayout>(R.id.email).editText?.text.isNullOrEmpty()) {
            requireView().findViewById<AppCompatButton>(R.id.continue_to_password).isEnabled = false
        } else {
            requireView().findViewById<AppCompatButton>(R.id.continue_to_password).isEnabled = enabled
        }
    }

    /**
     * Injection runs before inflation so analytics is set before any listener can use it; the cast
     * assumes the application class is CraftsmanClubApplication.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity().applicationContext as CraftsmanClubApplication).component.inject(this)
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_whats_your_email, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The view can be null here, so the safe calls skip the focus request instead of throwing.
        view?.findViewById<TextInputLayout>(R.id.email)?.editText?.requestFocus()
    }

    override fun onStop() {
        super.onStop()
        // Clears the view model's email error state each time the fragment stops.
        registrationActivity.registrationViewModel.clearEmailErrorObservable()
    }

    /**
     * Called when an editor action happens on the email field
     */
    private fun onEmailEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Returns false even for IME_ACTION_DONE, so the action is not consumed and the editor's
        // default handling still runs after validation starts.
        return when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                registrationActivity.findViewById<CircularProgressIndicator>(R.id.loading).visibility =
                    View.VISIBLE
                registrationActivity.registrationViewModel.validateEmailForm(
                    requireView().findViewById<TextInputLayout>(R.id.email).editText?.text.toString()
                )
                false
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment is detached, and the cast throws if the host is not a
        // RegistrationActivity.
        registrationActivity = this.activity!! as RegistrationActivity
        navHostFragment =
            registrationActivity.supportFragmentManager.findFragmentById(R.id.registration_nav_host_fragment) as NavHostFragment
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again if the view is recreated.
        registrationActivity.registrationViewModel.whatsYourEmailResult.observe(
            viewLifecycleOwner,
            WhatsYourEmailObserver(this, 0)
        )
        registrationActivity.registrationViewModel.enableFormObservable.observe(
            viewLifecycleOwner,
            WhatsYourEmailObserver(this, 1)
        )
        val email = registrationActivity.registrationViewModel.currentUser.username
        val optIn = registrationActivity.registrationViewModel.currentUser.emailOptIn
        // A saved username is put back into the field and validated at once, so the button and
        // error state match it. With no saved email, any leftover taken-email banner and field
        // error are cleared instead.
        if (!email.isNullOrEmpty()) {
            this.view?.findViewById<TextInputLayout>(R.id.email)?.editText?.setText(email)
            registrationActivity.findViewById<CircularProgressIndicator>(R.id.loading).visibility =
                View.VISIBLE
            registrationActivity.registrationViewModel.validateEmailForm(
                requireView().findViewById<TextInputLayout>(R.id.email).editText?.text.toString()
            )
        } else {
            requireView().findViewById<RelativeLayout>(R.id.email_taken_error_container).visibility = View.GONE
            requireView().findViewById<TextInputLayout>(R.id.email).error = null
        }
        // A null opt-in leaves the checkbox in its layout default.
        if (optIn != null) {
            requireView().findViewById<AppCompatCheckBox>(R.id.opt_in_checkbox).isChecked = optIn
        }
        // The taken-email message is an HTML string resource, rendered with legacy HTML mode.
        requireView().findViewById<TextView>(R.id.email_taken_error_label).text =
            HtmlCompat.fromHtml(
                getString(R.string.Common_TextBox_EmailTaken_Error_Text),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        addClickableText()
        initComponents()
    }

    /**
     * Opens the clicked span's URL with ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if no app can handle it.
     */
    override fun onClick(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(browserIntent)
    }

    companion object {
        /**
         * Target of the privacy-policy span built in addClickableText.
         */
        private const val PRIVACY_URL = "https://www.company.example/privacy-policy"

        /**
         * Called when the optin has been clicked
         */
        @JvmStatic
        fun WhatsYourEmailFragment.onOptInChecked(compoundButton: CompoundButton, isChecked: Boolean) {
            // Validation only starts when the box becomes checked while the email field has focus;
            // unchecking, or checking without focus, does nothing.
            if (requireView().findViewById<TextInputLayout>(R.id.email).editText?.hasFocus() == true && isChecked) {
                registrationActivity.findViewById<CircularProgressIndicator>(R.id.loading).visibility =
                    View.VISIBLE
                registrationActivity.registrationViewModel.validateEmailForm(requireView().findViewById<TextInputLayout>(R.id.email).editText?.text.toString())
            }
        }

        /**
         * These companion functions are extensions on the fragment, so they can reach its private
         * members such as registrationActivity and enableRegistrationForm.
         */
        @JvmStatic
        fun WhatsYourEmailFragment.onContinueClicked(view: View) {
            // Saves the current email and opt-in to the view model before navigating, so the
            // values are there when this screen is shown again.
            registrationActivity.registrationViewModel.saveEmailAndMarketingOpt(
                requireView().findViewById<TextInputLayout>(R.id.email).editText?.text.toString(),
                requireView().findViewById<AppCompatCheckBox>(R.id.opt_in_checkbox).isChecked
            )
            analytics.logEvent(AnalyticsConstants.Events.signup_email_continue)
            navHostFragment.navController.navigate(R.id.action_whatsYourEmailFragment_to_userPasswordFragment)
        }

        @JvmStatic
        fun WhatsYourEmailFragment.onSignInClicked(view: View) {
            registrationActivity.registrationViewModel.saveEmailAndMarketingOpt(
                requireView().findViewById<TextInputLayout>(R.id.email).editText?.text.toString(),
                requireView().findViewById<AppCompatCheckBox>(R.id.opt_in_checkbox).isChecked
            )
            // Stores the same values, then hands control to the activity by clicking its own
            // sign-in container.
            registrationActivity.findViewById<LinearLayout>(R.id.signin_container).performClick()
        }

        @JvmStatic
        fun WhatsYourEmailFragment.onFormStateChanged(formState: WhatsYourEmailFormState?) {
            // A null state is ignored and leaves the loading indicator as it is.
            if (formState == null) return
            if (registrationActivity.findViewById<CircularProgressIndicator>(R.id.loading).visibility ==
                View.VISIBLE
            ) {
                registrationActivity.findViewById<CircularProgressIndicator>(R.id.loading).visibility =
                    View.GONE
            }
            // The button follows emailDataValid whatever the error branch below does.
            requireView().findViewById<AppCompatButton>(R.id.continue_to_password).isEnabled = formState.emailDataValid
            // userEmailError is null for no error, RegistrationViewModel.EMAIL_IS_TAKEN for an
            // existing account, or otherwise a string resource id shown as the field error.
            when (formState.userEmailError) {
                null -> {
                    requireView().findViewById<TextInputLayout>(R.id.email).error = null

                    if (requireView().findViewById<RelativeLayout>(R.id.email_taken_error_container).visibility ==
                        View.VISIBLE
                    ) {
                        requireView().findViewById<RelativeLayout>(R.id.email_taken_error_container).visibility =
                            View.GONE
                        requireView().findViewById<TextInputLayout>(R.id.email).error = null
                    }
                }
                // Only this branch shows the banner that can be tapped, which has its own click
                // listener.
                RegistrationViewModel.EMAIL_IS_TAKEN -> {
                    analytics.logEvent(AnalyticsConstants.Events.signup_email_exists)
                    requireView().findViewById<RelativeLayout>(R.id.email_taken_error_container).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextInputLayout>(R.id.email).error = getString(R.string.existing_account)
                }
                else -> {
                    if (requireView().findViewById<RelativeLayout>(R.id.email_taken_error_container).visibility ==
                        View.VISIBLE
                    ) {
                        requireView().findViewById<RelativeLayout>(R.id.email_taken_error_container).visibility =
                            View.GONE
                    }

                    // Safe to force-unwrap here because the null case was matched first.
                    requireView().findViewById<TextInputLayout>(R.id.email).error = getString(formState.userEmailError!!)
                }
            }
        }

        @JvmStatic
        fun WhatsYourEmailFragment.onEnableFormChanged(enableForm: Boolean?) {
            // Null values are ignored, so the form keeps its current enabled state.
            if (enableForm == null) return
            enableRegistrationForm(enableForm)
        }

        /**
         * Called when the focus of the email field changes
         */
        @JvmStatic
        fun WhatsYourEmailFragment.onEmailFocusChanged(view: View, hasFocus: Boolean) {
            // Leaving the field starts validation; gaining focus does nothing.
            if (!hasFocus) {
                registrationActivity.findViewById<CircularProgressIndicator>(R.id.loading).visibility =
                    View.VISIBLE
                registrationActivity.registrationViewModel.validateEmailForm(
                    requireView().findViewById<TextInputLayout>(R.id.email).editText?.text.toString()
                )
            }
        }
    }
}
