/*
 * Runs a registration screen that collects a phone number behind a fixed "+1 " prefix and enables
 * account creation once the number checks out. A TextWatcher keeps the prefix in place, stores the
 * digits after it in currentPhone and rewrites the field in formatted form. Text changes, focus
 * loss, the IME Done action and the terms checkbox all pass currentPhone to the activity's
 * registration view model for validation. Two observers on that view model's results feed back
 * into the companion handlers that toggle the button, errors and inputs. onCreateView must inject
 * analytics, and onViewCreated must set registrationActivity before initComponents, because every
 * handler reads both.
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
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.model.CustomClickableSpan
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_whats_your_phone.*

class WhatsYourPhoneFragment : Fragment(),
    CustomClickableSpan.OnClickListener {

    // Fixed prefix kept at the start of the field. Its length of 3 is the shortest text the
    // watcher accepts, and text equal to it counts as an empty number.
    val phoneCode = "+1 "
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var registrationActivity: RegistrationActivity
    private lateinit var textWatcher: TextWatcher

    @Inject
    lateinit var analytics: AnalyticsApi

    // Digits typed after the prefix with formatting removed. This is what every validation call
    // receives; the watcher resets it to "" whenever the prefix is cut short.
    private var currentPhone = ""

    // Toggles only the phone input and the checkbox; the create button's state is set elsewhere.
    private fun enableRegistrationForm(enableForm: Boolean) {
        phone.isEnabled = enableForm
        pp_tou_checkbox.isEnabled = enableForm
    }

    // Splits the digits 3/3/rest, so "5551234567" gives "555", "123", "4567", and an 11-digit
    // input puts five digits in the last part. Shorter input comes back unchanged.
    private fun formatNumber(phone: String): String {
        return if (phone.length >= MIN_PHONE_LENGTH) {
            val areaCode = phone.substring(0, 3)
            val exchange = phone.substring(3, 6)
            val lineNumber = phone.substring(6, phone.length)
            getString(R.string.format_phone_number, areaCode, exchange, lineNumber)
        } else {
            phone
        }
    }

    // Strips the prefix and formatting characters, so "+1 (555) 123-4567" becomes "15551234567",
    // which keeps the country digit.
    private fun getPhoneNumberWithoutSpecialChars(enteredPhoneNumber: String): String {
        return enteredPhoneNumber.replace("+", "")
            .replace(" ", "")
            .replace("-", "")
            .replace("(", "")
            .replace(")", "")
    }

    private fun initComponents() {
        textWatcher = object : TextWatcher {
            // Keeps the caret at the end before each edit.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                phone?.editText?.let { editText ->
                    editText.setSelection(s.length)
                }
            }

            // Runs after every edit, including the rewrites made by onTextChanged.
            override fun afterTextChanged(phoneNumber: Editable) {
                // The button stays disabled until currentPhone has at least MIN_PHONE_LENGTH
                // digits. The view model decides validity after that.
                if (currentPhone.length < MIN_PHONE_LENGTH) {
                    create_account.isEnabled = false
                } else if (currentPhone == phoneCode) {
                    phone.error = getString(R.string.Registration_TextBox_PhoneRequired_Error_Text)
                } else {
                    registrationActivity.registrationViewModel.validatePhoneNumberForm(
                        currentPhone,
                        pp_tou_checkbox.isChecked
                    )
                }

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var typedSymbols = s.toString()
                val verified = verifyTypedCharacter(s)
                val sequenceEquals = verified == typedSymbols
                if (!sequenceEquals) {
                    // Calling setText while this watcher is still attached feeds the corrected
                    // text back through it.
                    phone?.editText?.setText(verified)
                }
                typedSymbols = verified
                // If the user deletes into the prefix, for example leaving "+1", the listener is
                // detached so resetting the text does not re-enter this method. The field is then
                // restored to "+1 ".
                if (typedSymbols.length < phoneCode.length) {
                    phone?.editText?.removeTextChangedListener(this)
                    phone?.editText?.setText("")
                    phone?.editText?.setText(phoneCode)
                    phone?.editText?.addTextChangedListener(this)
                    currentPhone = ""
                } else {
                    // The prefix is skipped before stripping, so currentPhone holds only the
                    // national digits.
                    currentPhone = getPhoneNumberWithoutSpecialChars(
                        typedSymbols.substring(
                            phoneCode.length,
                            typedSymbols.length
                        )
                    )
                    val formatedPhone = formatNumber(currentPhone)
                    // This is non-empty whenever any digit follows the prefix, so the field is
                    // rewritten in the user_phone format with the listener detached to avoid
                    // recursion.
                    if (formatedPhone.isNotEmpty()) {
                        phone?.editText?.removeTextChangedListener(this)
                        val phoneNumber = String.format(
                            resources.getString(R.string.user_phone),
                            phoneCode,
                            formatedPhone
                        )
                        phone?.editText?.setText(phoneNumber)
                        phone?.editText?.addTextChangedListener(this)
                    }

                }
                // Rewriting the text can move the caret, so it is put back at the end.
                val editable = phone?.editText?.text
                if (editable != null) {
                    val length = editable.length
                    phone?.editText?.setSelection(length)
                }
            }
        }

        // The watcher is attached before the prefix is set, so the initial "+1 " passes through
        // it: currentPhone becomes "", formatNumber("") returns "", and no rewrite happens.
        // afterTextChanged then disables the create button.
        phone?.editText?.addTextChangedListener(textWatcher)
        phone?.editText?.let { editText ->
            editText.setText(phoneCode)

            editText.setOnFocusChangeListener { v, hasFocus ->
                onPhoneFocusChange(this, v, hasFocus)
            }

            editText.setOnEditorActionListener { v, actionId, event ->
                onPhoneEditorAction(this, v, actionId, event)
            }
        }

        pp_tou_checkbox.setOnCheckedChangeListener(LoginCheckedChangeListener(this))

        create_account.setOnClickListener { v ->
            onCreateAccountClick(this, v)
        }
    }

    // Moves a "+" that is not first to the front, so "5+1 " becomes "+1 5". Text with no "+" or
    // with "+" at index 0 is returned as is.
    private fun verifyTypedCharacter(s: CharSequence): String {
        val index = s.indexOf("+")
        return if (index > 0) {
            s.subSequence(index, s.length).toString() + s.subSequence(0, index).toString()
        } else {
            s.toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val craftsmanClubApplication =
            requireActivity().applicationContext as CraftsmanClubApplication
        // Fills the @Inject analytics field. This must run before any handler logs an event.
        craftsmanClubApplication.component.inject(this)
        return inflater.inflate(R.layout.fragment_whats_your_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lateinit fields are set here, before initComponents attaches the listeners that use
        // them.
        registrationActivity = activity as RegistrationActivity
        navHostFragment = registrationActivity.supportFragmentManager
            .findFragmentById(R.id.registration_nav_host_fragment) as NavHostFragment

        // Each WhatsYourPhoneObserver gets this fragment and a different index, 0 for the phone
        // result and 1 for the enable flag, and is bound to the view lifecycle.
        registrationActivity.registrationViewModel.whatsYourPhoneResult.observe(
            viewLifecycleOwner,
            WhatsYourPhoneObserver(this, 0)
        )

        registrationActivity.registrationViewModel.enableFormObservable.observe(
            viewLifecycleOwner,
            WhatsYourPhoneObserver(this, 1)
        )

        val ppText = getString(R.string.Registration_Label_PP_Text)
        val touText = getString(R.string.Registration_Label_TOU_Text)
        val fullText = getString(R.string.Registration_Label_PP_TOU_Text, ppText, touText)
        val spannable = SpannableString(fullText)

        var ppSpan = CustomClickableSpan(
            ppText,
            "https://www.parent-company.example/privacy-policy",
            ContextCompat.getColor(requireContext(), R.color.registration_signin_text_color),
            this
        )
        // The span range is the first place the privacy label appears in the combined text; the
        // terms span below is placed the same way.
        val ppStart = fullText.indexOf(ppSpan.string)
        val ppEnd = ppStart + ppSpan.string.length
        spannable.setSpan(ppSpan, ppStart, ppEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        var touSpan = CustomClickableSpan(
            touText,
            "https://www.tools-brand.example/terms-of-use",
            ContextCompat.getColor(requireContext(), R.color.registration_signin_text_color),
            this
        )
        val touStart = fullText.indexOf(touSpan.string)
        val touEnd = touStart + touSpan.string.length
        spannable.setSpan(touSpan, touStart, touEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        pp_tou_label.text = spannable
        // Without this movement method, taps on the spans are not sent to their click handlers.
        pp_tou_label.movementMethod = LinkMovementMethod.getInstance()

        initComponents()
    }

    // Opens the URL carried by the tapped span with an ACTION_VIEW intent.
    override fun onClick(url: String) {
        val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(urlIntent)
    }

    companion object {
        private const val MIN_PHONE_LENGTH = 10

        @JvmStatic
        fun onPhoneFocusChange(
            fragment: WhatsYourPhoneFragment,
            view: View?,
            hasFocus: Boolean
        ) {
            // On losing focus, a field holding only the prefix gets the required error. Validation
            // still runs either way.
            if (!hasFocus) {
                if (fragment.phone.editText?.text.toString() == fragment.phoneCode) {
                    fragment.phone.error =
                        fragment.getString(R.string.Registration_TextBox_PhoneRequired_Error_Text)
                }
                fragment.registrationActivity.registrationViewModel.validatePhoneNumberForm(
                    fragment.currentPhone,
                    fragment.pp_tou_checkbox.isChecked
                )
            }
        }

        @JvmStatic
        fun onPhoneEditorAction(
            fragment: WhatsYourPhoneFragment,
            view: TextView?,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            // Unlike the focus handler, Done validates only when something follows the prefix.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (fragment.phone.editText?.text.toString() == fragment.phoneCode) {
                    fragment.phone.error =
                        fragment.getString(R.string.Registration_TextBox_PhoneRequired_Error_Text)
                } else {
                    fragment.registrationActivity.registrationViewModel.validatePhoneNumberForm(
                        fragment.currentPhone,
                        fragment.pp_tou_checkbox.isChecked
                    )
                }
            }

            // Returning false leaves the action unconsumed, so the default IME handling still
            // runs.
            return false
        }

        @JvmStatic
        fun onTouCheckedChanged(
            fragment: WhatsYourPhoneFragment,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            if (fragment.phone.editText?.text.toString() == fragment.phoneCode) {
                fragment.phone.error =
                    fragment.getString(R.string.Registration_TextBox_PhoneRequired_Error_Text)
            } else {
                // Passes the new checked value instead of reading the checkbox again.
                fragment.registrationActivity.registrationViewModel.validatePhoneNumberForm(
                    fragment.currentPhone,
                    isChecked
                )
            }
        }

        @JvmStatic
        fun onCreateAccountClick(fragment: WhatsYourPhoneFragment, view: View?) {
            // Saves the digits taken from the whole field text, so the saved value starts with the
            // country digit 1.
            fragment.registrationActivity.registrationViewModel.savePhoneNumber(
                fragment.getPhoneNumberWithoutSpecialChars(fragment.phone.editText?.text.toString())
            )
            fragment.analytics.logEvent(AnalyticsConstants.Events.signup_phone_create)
            fragment.registrationActivity.createNewUser()
            // The button stays disabled after the request starts until a new form state turns it
            // back on.
            fragment.create_account.isEnabled = false
        }

        @JvmStatic
        fun onFormStateChanged(fragment: WhatsYourPhoneFragment, result: WhatsYourPhoneFormState?) {
            // A null state is ignored, so the button and error stay as they were.
            if (result == null) {
                return
            }

            fragment.create_account.isEnabled = result.phoneDataValid

            if (result.userPhoneError != null) {
                // userPhoneError is a string resource id, resolved here to its text.
                fragment.phone.error = fragment.getString(result.userPhoneError!!)
            } else {
                fragment.phone.error = null
            }
        }

        @JvmStatic
        fun onEnableFormChanged(fragment: WhatsYourPhoneFragment, result: Boolean?) {
            // A null value leaves the inputs unchanged.
            if (result == null) {
                return
            }

            fragment.enableRegistrationForm(result)
        }
    }
}
