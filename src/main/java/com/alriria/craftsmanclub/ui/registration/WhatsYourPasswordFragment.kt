/*
 * Runs the registration step where the user types a password twice. The continue button is enabled
 * only when both fields hold the same non-empty text. Text watchers on both fields, the Done key
 * on the repeat field and the focus-loss handlers in the companion all pass the current text of
 * both fields to the activity's registration view model through validatePasswordForm.
 * onFormStateChanged turns a WhatsYourPasswordFormState into field errors. onViewCreated must run
 * before any listener fires, because it captures the activity and the nav host, registers
 * observers, restores a saved password and then wires the listeners. Continuing saves the
 * password, logs an analytics event and navigates to the mobile number step.
 */
package com.alriria.craftsmanclub.ui.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.ui.manualaddtool.ManualAddToolFocusListener
import com.alriria.craftsmanclub.ui.manualaddtool.ManualAddToolTextFocusListener
import javax.inject.Inject

class WhatsYourPasswordFragment: Fragment() {

    /**
     * Filled by the application component in onCreateView, so it is ready before the continue
     * button can be clicked.
     */
    @Inject
    lateinit var analytics: AnalyticsApi

    /**
     * Assigned in onViewCreated. Every listener reaches the shared registration view model through
     * it.
     */
    private lateinit var registrationActivity : RegistrationActivity
    /**
     * Looked up in onViewCreated and used only by the continue button's navigation.
     */
    private lateinit var navHostFragment: NavHostFragment

    /**
     * Toggles both password inputs together. observeEnableForm calls it with a non-null flag, and
     * it leaves the continue button untouched.
     */
    private fun enableRegistrationForm(enableForm: Boolean) {
        requireView().findViewById<TextInputLayout>(R.id.password).isEnabled = enableForm
        requireView().findViewById<TextInputLayout>(R.id.repeat_password).isEnabled = enableForm
    }

    private fun initComponents() {
        // Wiring for this field is skipped when the layout has no inner EditText.
        val passwordEditText: EditText? = requireView().findViewById<TextInputLayout>(R.id.password).editText
        passwordEditText?.let {
            it.onFocusChangeListener = ManualAddToolTextFocusListener(this, it)
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // A match needs equal texts and a non-empty password. For example, "abc" and
                    // "abc" enable continue, while "" and "" stay disabled because of the
                    // emptiness check.
                    if ((requireView().findViewById<TextInputLayout>(R.id.repeat_password).editText?.text.toString() == passwordEditText.text.toString()) && (passwordEditText.text.toString().isNotEmpty())) {
                        requireView().findViewById<AppCompatButton>(R.id.continue_to_phone).isEnabled = true
                        // Validation is requested only on a match. A mismatch just disables the
                        // button and updates the helper text.
                        registrationActivity.registrationViewModel.validatePasswordForm(passwordEditText.text.toString(), requireView().findViewById<TextInputLayout>(R.id.repeat_password).editText?.text.toString())
                    }
                    else {
                        requireView().findViewById<AppCompatButton>(R.id.continue_to_phone).isEnabled = false

                        // The requirements hint stays visible while the user edits this field. It
                        // is removed when the text changes while the field is unfocused.
                        if (passwordEditText.hasFocus())
                            showPasswordRequirementsLabel(true)
                        else
                            showPasswordRequirementsLabel(false)
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            })
        }

        // The requirements hint is shown at setup whatever the focus state. onResume then moves
        // focus into the password field.
        showPasswordRequirementsLabel(true)

        val repeatEditText: EditText? = requireView().findViewById<TextInputLayout>(R.id.repeat_password).editText
        repeatEditText?.let {
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    // Mirrors the password watcher, so editing either field re-checks the match.
                    // Unlike that watcher, this one never changes the helper text.
                    if ((requireView().findViewById<TextInputLayout>(R.id.password).editText?.text.toString() == repeatEditText.text.toString()) && (repeatEditText.text.toString().isNotEmpty())) {
                        requireView().findViewById<AppCompatButton>(R.id.continue_to_phone).isEnabled = true
                        registrationActivity.registrationViewModel.validatePasswordForm(requireView().findViewById<TextInputLayout>(R.id.password).editText?.text.toString(), repeatEditText.text.toString())
                    }
                    else {
                        requireView().findViewById<AppCompatButton>(R.id.continue_to_phone).isEnabled = false

                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            })
            // The repeat field gets a different focus listener type, built without the EditText
            // argument.
            it.onFocusChangeListener = ManualAddToolFocusListener(this)

            // On Done, an empty repeat field shows the mismatch error directly without asking the
            // view model. Otherwise both texts go to validation. Returning false leaves the action
            // unconsumed, so the default IME handling still runs.
            it.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (requireView().findViewById<TextInputLayout>(R.id.repeat_password).editText?.text.toString().isEmpty()) {
                        requireView().findViewById<TextInputLayout>(R.id.repeat_password).error = getString(R.string.Registration_TextBox_PasswordDontMatch_Error_Text)
                    }
                    else {
                        registrationActivity.registrationViewModel.validatePasswordForm(requireView().findViewById<TextInputLayout>(R.id.password).editText?.text.toString(), requireView().findViewById<TextInputLayout>(R.id.repeat_password).editText?.text.toString())
                    }
                }

                false
            }
        }

        // The click saves the password before navigating, so the view model holds it when the next
        // step opens. The analytics event is logged in between.
        requireView().findViewById<AppCompatButton>(R.id.continue_to_phone).setOnClickListener {
            registrationActivity.registrationViewModel.savePassword(requireView().findViewById<TextInputLayout>(R.id.password).editText?.text.toString())
            analytics.logEvent(AnalyticsConstants.Events.signup_password_continue)
            navHostFragment.navController.navigate(R.id.action_userPasswordFragment_to_userMobileNumberFragment)
        }
    }

    /**
     * True shows the requirements string as helper text, and false clears it.
     */
    private fun showPasswordRequirementsLabel(needToShow: Boolean) {
        if (needToShow)
            requireView().findViewById<TextInputLayout>(R.id.password).helperText = getString(R.string.Registration_TextBox_PasswordRequirements_Text)
        else
            requireView().findViewById<TextInputLayout>(R.id.password).helperText = null
    }

    /**
     * Injection happens before the layout is inflated, so the analytics field is set before any
     * view listener exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (requireActivity().applicationContext as CraftsmanClubApplication).component.inject(this)
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_whats_your_password, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Focus is requested on every resume, so returning to this step puts the cursor back in
        // the password field.
        val passwordEditText = requireView().findViewById<TextInputLayout>(R.id.password)
        passwordEditText?.editText?.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters. Observers are registered and saved text is restored before
        // initComponents attaches the watchers, so setText here fires no watcher and validation is
        // called explicitly instead.
        registrationActivity = this.activity as RegistrationActivity
        navHostFragment = registrationActivity.supportFragmentManager.findFragmentById(R.id.registration_nav_host_fragment) as NavHostFragment
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // The two differ only in the integer passed.
        registrationActivity.registrationViewModel.whatsYourPasswordResult.observe(viewLifecycleOwner, WhatsYourPasswordObserver(this, 0))
        registrationActivity.registrationViewModel.enableFormObservable.observe(viewLifecycleOwner, WhatsYourPasswordObserver(this, 1))

        val userPassword = registrationActivity.registrationViewModel.currentUser.password

        // A null or empty saved password leaves both fields blank and skips validation.
        if (userPassword != null) {
            if (!userPassword.isEmpty()) {
                requireView().findViewById<TextInputLayout>(R.id.password)?.editText?.setText(userPassword)
                requireView().findViewById<TextInputLayout>(R.id.repeat_password)?.editText?.setText(userPassword)

                registrationActivity.registrationViewModel.validatePasswordForm(requireView().findViewById<TextInputLayout>(R.id.password).editText?.text.toString(), requireView().findViewById<TextInputLayout>(R.id.repeat_password).editText?.text.toString())
            }
        }

        initComponents()
    }

    companion object {
        @JvmStatic
        fun WhatsYourPasswordFragment.onPasswordFocusChanged(passwordEditText: EditText, view: View, hasFocus: Boolean) {
            if (!hasFocus) {
                showPasswordRequirementsLabel(false)
                registrationActivity.registrationViewModel.validatePasswordForm(passwordEditText.text.toString(), requireView().findViewById<TextInputLayout>(R.id.repeat_password).editText?.text.toString())
            }
            else
                showPasswordRequirementsLabel(true)
        }

        @JvmStatic
        fun WhatsYourPasswordFragment.onRepeatPasswordFocusChanged(view: View, hasFocus: Boolean) {
            if (!hasFocus)
                registrationActivity.registrationViewModel.validatePasswordForm(requireView().findViewById<TextInputLayout>(R.id.password).editText?.text.toString(), requireView().findViewById<TextInputLayout>(R.id.repeat_password).editText?.text.toString())
        }

        @JvmStatic
        fun WhatsYourPasswordFragment.onFormStateChanged(formState: WhatsYourPasswordFormState?) {
            val whatsYourPasswordFormState = formState ?: return

            if (whatsYourPasswordFormState.userPasswordError != null || whatsYourPasswordFormState.userRepeatedPasswordError != null)
                requireView().findViewById<AppCompatButton>(R.id.continue_to_phone).isEnabled = false

            if (whatsYourPasswordFormState.userPasswordError != null)
                requireView().findViewById<TextInputLayout>(R.id.password).error = getString(whatsYourPasswordFormState.userPasswordError!!)
            else
                requireView().findViewById<TextInputLayout>(R.id.password).error = null

            if (whatsYourPasswordFormState.userRepeatedPasswordError != null)
                requireView().findViewById<TextInputLayout>(R.id.repeat_password).error = getString(whatsYourPasswordFormState.userRepeatedPasswordError!!)
            else
                requireView().findViewById<TextInputLayout>(R.id.repeat_password).error = null
        }

        @JvmStatic
        fun WhatsYourPasswordFragment.observeEnableForm(enable: Boolean?) {
            enable?.let { enableRegistrationForm(it) }
        }
    }
}
