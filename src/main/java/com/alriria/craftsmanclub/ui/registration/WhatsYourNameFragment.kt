/*
 * Runs the registration step that collects a first and last name, prefilling both from the view
 * model's current user and sending edits, focus loss and the Done key to
 * validateWhatsYourNameForm. Results come back through LiveData observers tied to the view
 * lifecycle, and the companion's static handlers apply them to the fields and the continue button.
 * The fields, listeners and handlers reach the view model through registrationActivity, so
 * onViewCreated must set it before initComponents or any handler runs. Continue saves both names,
 * logs an analytics event and navigates to the email step.
 */
package com.alriria.craftsmanclub.ui.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.textfield.TextInputLayout
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants

import javax.inject.Inject

class WhatsYourNameFragment : Fragment() {

    /**
     * Filled by the application component in onCreateView and read only when continue is clicked.
     */
    @Inject
    lateinit var analytics: AnalyticsApi

    /**
     * Both are set in onViewCreated; any handler that reads them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var registrationActivity: RegistrationActivity
    private lateinit var navHostFragment: NavHostFragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection happens before inflation, so analytics is set before any listener can fire;
        // the cast requires the application class to be CraftsmanClubApplication.
        val injectDependency = requireActivity().applicationContext as CraftsmanClubApplication
        injectDependency.component.inject(this)
        return inflater.inflate(R.layout.fragment_whats_your_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both casts throw ClassCastException if the host activity is not a RegistrationActivity
        // or the host container is not a NavHostFragment.
        registrationActivity = activity as RegistrationActivity
        navHostFragment = registrationActivity.supportFragmentManager.findFragmentById(
                R.id.registration_nav_host_fragment
        ) as NavHostFragment

        // Observers are bound to viewLifecycleOwner, so they stop with the view, and a LiveData
        // that already holds a value delivers it once the view is started.
        registrationActivity.registrationViewModel.whatsYourNameResult.observe(
            viewLifecycleOwner,
            WhatsYourNameObserver(this, 0)
        )

        registrationActivity.registrationViewModel.enableFormObservable.observe(
            viewLifecycleOwner,
            WhatsYourNameObserver(this, 1)
           )


        // Saved names are copied back into the fields; a null or empty name leaves its field
        // unchanged.
        val userFirstName = registrationActivity.registrationViewModel.currentUser.firstName
        val userLastName = registrationActivity.registrationViewModel.currentUser.lastName

        if (!userFirstName.isNullOrEmpty()) {
            this.requireView().findViewById<TextInputLayout>(R.id.firstName)?.run {
                editText?.setText(userFirstName)
            }
        }

        if (!userLastName.isNullOrEmpty()) {
            this.requireView().findViewById<TextInputLayout>(R.id.lastName)?.run {
                editText?.setText(userLastName)
            }
            // Validation runs only when both saved names are non-empty, reading the values back
            // from the fields; a saved first name with an empty last name shows no error.
            if (!userFirstName.isNullOrEmpty()) {
                registrationActivity.registrationViewModel.validateWhatsYourNameForm(
                    this.requireView().findViewById<TextInputLayout>(R.id.firstName).editText?.text.toString(),
                    this.requireView().findViewById<TextInputLayout>(R.id.lastName).editText?.text.toString(),
                )
            }
        }

        // Listeners are attached after prefilling, so the setText calls above do not trigger the
        // text watchers.
        initComponents()
    }

    /**
     * Focus returns to the first name on every resume; the view can be null here, hence the safe
     * calls.
     */
    override fun onResume() {
        super.onResume()
        this.view?.findViewById<TextInputLayout>(R.id.firstName)?.run {
            editText?.requestFocus()
        }
    }

    private fun initComponents() {
        this.requireView().findViewById<TextInputLayout>(R.id.firstName).apply {
            this.editText?.apply {

                this.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ){

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {

                    }

                    // Clearing the first name disables continue at once; a non-empty first name is
                    // validated only on focus loss or on the next last-name edit.
                    override fun afterTextChanged(s: Editable?) {
                        if(s.toString().isEmpty()){
                            this@WhatsYourNameFragment.requireView().findViewById<AppCompatButton>(R.id.continue_to_email).isEnabled = false
                        }
                    }
                })

                this.onFocusChangeListener = WhatsYourNameFocusListener(this@WhatsYourNameFragment, 0)
            }
        }
        this.requireView().findViewById<TextInputLayout>(R.id.lastName).apply {
            this.editText?.apply {

                this.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {

                    }

                    // An empty last name only disables the button; any other text is validated
                    // with the current first name, so errors update on each keystroke.
                    override fun afterTextChanged(s: Editable?) {
                        if(s.toString().isEmpty()){
                            this@WhatsYourNameFragment.requireView().findViewById<AppCompatButton>(R.id.continue_to_email).isEnabled = false
                        } else {
                            registrationActivity.registrationViewModel.validateWhatsYourNameForm(
                                this@WhatsYourNameFragment.requireView().findViewById<TextInputLayout>(R.id.firstName).editText?.text.toString(),
                                s.toString()
                            )
                        }
                    }
                })


                this.onFocusChangeListener = WhatsYourNameFocusListener(this@WhatsYourNameFragment, 1)

                // Editor actions go to onLastNameEditorAction, whose false result leaves the
                // action unconsumed.
                this.setOnEditorActionListener { v, actionId, event ->
                    onLastNameEditorAction(this@WhatsYourNameFragment, v, actionId, event)
                }
            }
        }
        this.requireView().findViewById<AppCompatButton>(R.id.continue_to_email).setOnClickListener { v ->
            onContinueClicked(this@WhatsYourNameFragment, v)
        }
    }

    companion object {

        /**
         * Revalidates both fields when the first name loses focus; gaining focus does nothing.
         */
        @JvmStatic
        fun onFirstNameFocusLost(whatsYourNameFragment: WhatsYourNameFragment, _view: View, hasFocus: Boolean) {
            whatsYourNameFragment.run {
                if (!hasFocus) {
                    registrationActivity.registrationViewModel.validateWhatsYourNameForm(
                        this.requireView().findViewById<TextInputLayout>(R.id.firstName).editText?.text.toString(),
                        this.requireView().findViewById<TextInputLayout>(R.id.lastName).editText?.text.toString()
                    )
                }
            }
        }

        /**
         * Null states are ignored. Otherwise continue mirrors userNameDataValid, and each error id
         * is resolved with getString or cleared. For example, a first-name error, no last-name
         * error and valid false disable continue, show the first-name message and clear the
         * last-name error.
         */
        @JvmStatic
        fun applyFormState(whatsYourNameFragment: WhatsYourNameFragment, formState: WhatsYourNameFormState?) {
            whatsYourNameFragment.run {
                if (formState == null) {
                    return
                }

                this.requireView().findViewById<AppCompatButton>(R.id.continue_to_email).isEnabled = formState.userNameDataValid

                // run returns Unit, never null, so the elvis branch runs only when the error id is
                // null.
                formState.userFirstNameError?.let {
                    this.requireView().findViewById<TextInputLayout>(R.id.firstName).run {
                        error = getString(it)
                    }
                } ?: this.requireView().findViewById<TextInputLayout>(R.id.firstName).run {
                    error = null
                }

                formState.userLastNameError?.let {
                    this.requireView().findViewById<TextInputLayout>(R.id.lastName).run {
                        error = getString(it)
                    }
                } ?: this.requireView().findViewById<TextInputLayout>(R.id.lastName).run {
                    error = null
                }
            }
        }

        /**
         * Only IME_ACTION_DONE is handled: an empty last name gets the empty-name message
         * directly, without the view model, and any other value validates both names. The method
         * always returns false, so the action is not consumed and default handling follows.
         */
        @JvmStatic
        private fun onLastNameEditorAction(whatsYourNameFragment: WhatsYourNameFragment, lastnameEditText: TextView, actionId: Int, event: KeyEvent?): Boolean {
            lastnameEditText.run {
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        val lastName = whatsYourNameFragment.requireView().findViewById<TextInputLayout>(R.id.lastName).editText?.text.toString()
                        if (lastName.isEmpty()) {
                            whatsYourNameFragment.requireView().findViewById<TextInputLayout>(R.id.lastName).run {
                                this.error = whatsYourNameFragment.getString(R.string.Registration_Alert_EmptyLastNameError_Message)
                            }
                        } else {
                            whatsYourNameFragment.registrationActivity.registrationViewModel.validateWhatsYourNameForm(
                                whatsYourNameFragment.requireView().findViewById<TextInputLayout>(R.id.firstName).editText?.text.toString(),
                                lastName
                            )
                        }
                    }
                }

                return false
            }
        }

        /**
         * Null values are ignored; otherwise fields and button follow enableForm.
         */
        @JvmStatic
        fun onEnableFormChanged(whatsYourNameFragment: WhatsYourNameFragment, enableForm: Boolean?) {
            whatsYourNameFragment.run {
                if (enableForm == null){
                    return
                }

                enableRegistrationForm(enableForm)
            }
        }

        /**
         * Mirrors the first-name handler: both fields are revalidated when the last name loses
         * focus.
         */
        @JvmStatic
        fun onLastNameFocusLost(whatsYourNameFragment: WhatsYourNameFragment, _view: View, hasFocus: Boolean) {
            whatsYourNameFragment.run {
                if (!hasFocus) {
                    registrationActivity.registrationViewModel.validateWhatsYourNameForm(
                        this.requireView().findViewById<TextInputLayout>(R.id.firstName).editText?.text.toString(),
                        this.requireView().findViewById<TextInputLayout>(R.id.lastName).editText?.text.toString()
                    )
                }
            }
        }

        /**
         * Saves the current field text to the view model first, then logs the continue event and
         * navigates to the email step by raw action id.
         */
        @JvmStatic
        private fun onContinueClicked(whatsYourNameFragment: WhatsYourNameFragment, v: View?) {
            whatsYourNameFragment.run {
                registrationActivity.registrationViewModel.saveNameAndLastName(
                    this.requireView().findViewById<TextInputLayout>(R.id.firstName).editText?.text.toString(),
                    this.requireView().findViewById<TextInputLayout>(R.id.lastName).editText?.text.toString()
                )

                analytics.logEvent(AnalyticsConstants.Events.signup_name_continue)
                navHostFragment.navController.navigate(R.id.action_whatsYourNameFragment_to_whatsYourEmailFragment)
            }
        }
    }

    /**
     * Continue is enabled only when the form is enabled and the last result is valid; a missing
     * result counts as invalid, so enable=true with no result keeps it disabled.
     */
    private fun enableRegistrationForm(enable: Boolean) {
        this.requireView().findViewById<TextInputLayout>(R.id.firstName).isEnabled = enable
        this.requireView().findViewById<TextInputLayout>(R.id.lastName).isEnabled = enable
        this.requireView().findViewById<AppCompatButton>(R.id.continue_to_email).isEnabled = enable &&
                registrationActivity.registrationViewModel.whatsYourNameResult.value?.userNameDataValid == true
    }
}
