/*
 * Drives a multi-step sign-up flow. Each validate method checks one screen's input, posts an
 * error-bearing form state to that screen's LiveData, and posts which screen the flow should show
 * next. The save methods copy accepted input into one shared NewUser. registerNewUser re-checks
 * the stored fields in one pass, sends that NewUser to the repository inside viewModelScope, and
 * turns the response into a RegistrationResult plus a status-to-message map for analytics. All
 * outward updates use postValue, so the coroutines can send them too, and enableFormObservable
 * goes false for the span of each network call.
 */
package com.alriria.craftsmanclub.ui.registration

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.model.NewUser
import com.alriria.craftsmanclub.model.ServerStatusResponse
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.repository.LoginRepository
import com.alriria.craftsmanclub.ui.login.LoggedInUserView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Needs a LoginRepository for the two network calls made here: the email availability check and
 * the registration itself.
 */
class RegistrationViewModel(private val loginRepository: LoginRepository) : ViewModel() {

    /**
     * Carries either a success holding the new user's identity id or an error string resource, and
     * only registerNewUser sets it.
     */
    private val _registrationResult = MutableLiveData<RegistrationResult>()
    val registrationResult: LiveData<RegistrationResult>
        get() = _registrationResult

    //registration form live data
    private val _whatsYourNameForm = MutableLiveData<WhatsYourNameFormState>()
    val whatsYourNameResult: LiveData<WhatsYourNameFormState>
        get() = _whatsYourNameForm

    private val _whatsYourEmailForm = MutableLiveData<WhatsYourEmailFormState>()
    val whatsYourEmailResult: LiveData<WhatsYourEmailFormState>
        get() = _whatsYourEmailForm

    private val _whatsYourPasswordForm = MutableLiveData<WhatsYourPasswordFormState>()
    val whatsYourPasswordResult: LiveData<WhatsYourPasswordFormState>
        get() = _whatsYourPasswordForm

    private val _whatsYourPhoneForm = MutableLiveData<WhatsYourPhoneFormState>()
    val whatsYourPhoneResult: LiveData<WhatsYourPhoneFormState>
        get() = _whatsYourPhoneForm

    /**
     * Holds the screen to show after the latest validation: the validator's own screen on failure,
     * the next one on success.
     */
    private val registrationFormProgress = MutableLiveData<RegistrationFormProgress>()
    val formProgress: LiveData<RegistrationFormProgress>
        get() = registrationFormProgress

    /**
     * False while a repository call is in flight, and true again once it returns, whatever the
     * outcome.
     */
    private val _enableFormObservable = MutableLiveData<Boolean>()
    val enableFormObservable: LiveData<Boolean>
        get() = _enableFormObservable

    /**
     * Single-entry map from the server status code to the string resource shown for it, posted on
     * each failed registration whose response carries a body.
     */
    private val _registrationAnalyticsError = MutableLiveData<Map<Int, Int>>()
    val registrationAnalyticsError: LiveData<Map<Int, Int>>
        get() = _registrationAnalyticsError


    /**
     * Filled step by step through the save methods and read by registerNewUser; currentUser
     * returns this same instance, not a copy.
     */
    private val newUser = NewUser()
    val currentUser: NewUser
        get() = newUser



    /////////////////// VALIDATION CHECKS ///////////////////////////////////////
    private fun isValidFirstName(firstName: String): Boolean {
        // Accepts 2 to 40 characters inclusive, so "A" fails, "Al" passes and 41 characters fail;
        // which characters are used is not checked.
        val maxLength = 40
        val minLenght = 2
        return (firstName.isNotEmpty() && firstName.length >= minLenght && firstName.length <= maxLength
                )
    }
    //is valid last name
    private fun isValidLastName(lastName: String): Boolean {
        // Same 2 to 40 character rule as the first name.
        val maxLength = 40
        val minLenght = 2
        return (lastName.isNotEmpty() && lastName.length >= minLenght && lastName.length <= maxLength
                )
    }
    //is valid email
    private fun isValidEmail(inputEmail: String): Boolean {
        val emailMinLenght = 6
        return inputEmail.length > emailMinLenght && Patterns.EMAIL_ADDRESS.matcher(inputEmail)
            .matches()
    }

    private var emailPattern: Pattern = Pattern.compile(EMAIL_REGEX)
    //is valid password
    private fun isValidPassword(password: String): Boolean {
        if (password.isEmpty()) return false
        // Requires at least one digit, one lowercase and one uppercase ASCII letter, 8 or more
        // characters, and only letters, digits and the symbols $@!%*#?.&. "Passw0rd" passes,
        // "password1" fails for lack of an uppercase letter, and "Pass w0rd" fails on the space.
        val expression =
            "^(?=.*[\\d])(?=.*[a-z])(?=.*[A-Z])[A-Za-z\\d$@!%*#?.&]{8,}$"
        val pattern: Pattern = Pattern.compile(expression)
        val match: Matcher = pattern.matcher(password)

        return match.matches()

    }

    //is valid password confirmation
    private fun isValidConfPassword(password: String, confirmPassword: String): Boolean {
        // The confirmation must be at least 8 characters and equal the password.
        // validatePasswordForm only calls this after the password passed, so there it reduces to
        // equality.
        val minValue = 7
        return confirmPassword.length > minValue && confirmPassword == password
    }

    //is valid phone number
    private fun isValidPhone(phone: String): Boolean {
        // A leading 0 is rejected before the pattern runs. Otherwise an optional + and then 10 to
        // 13 digits are required, so "+4412345678" passes, "0123456789" fails here, and a 9-digit
        // number fails the pattern.
        if(phone.startsWith("0")){
            return false
        } else {
            val expression = "^[+]?[0-9]{10,13}$"
            val pattern: Pattern = Pattern.compile(expression)
            val match: Matcher = pattern.matcher(phone)

            return match.matches()
        }
    }


    /**
     * Checks stored fields in the order first name, last name, phone, email, password, and stops
     * at the first failure. It posts an error only to the LiveData of that field's screen. The
     * password confirmation is not re-checked here.
     */
    private fun verifyRegistrationForm(firstName : String, lastName: String, phone: String, userName: String, password: String): Boolean {
        if (!isValidFirstName(firstName)) {
            _whatsYourNameForm.postValue(
                WhatsYourNameFormState(
                    userFirstNameError = R.string.Registration_Alert_InvalidFirstNameError_Message
                )
            )
            return false
        }

        if (!isValidLastName(lastName)) {
            _whatsYourNameForm.postValue(
                WhatsYourNameFormState(
                    userLastNameError = R.string.Registration_Alert_InvalidLastNameError_Message
                )
            )
            return false
        }

        if (!isValidPhone(phone)) {
            _whatsYourPhoneForm.postValue(
                WhatsYourPhoneFormState(
                    userPhoneError = R.string.Registration_TextBox_Phone_Error_Text
                )
            )
            return false
        }

        if (!isValidEmail(userName)) {
            _whatsYourEmailForm.postValue(
                WhatsYourEmailFormState(
                    userEmailError = R.string.Common_TextBox_Email_Error_Text
                )
            )
            return false
        }


        if (!isValidPassword(password)) {
            _whatsYourPasswordForm.postValue(
                WhatsYourPasswordFormState(
                    userPasswordError = R.string.Registration_Label_PasswordHelp_Text
                )
            )
            return false
        }

        return true
    }

    fun clearEmailErrorObservable() {
        // Posts null, so observers of whatsYourEmailResult must accept a null state.
        _whatsYourEmailForm.postValue(null)
    }
   fun registerNewUser() {
       // Unset fields become empty strings, which every validator rejects, so calling this before
       // the save methods stops at the first-name error.
       val firstName = newUser.firstName ?: ""
       val lastName = newUser.lastName ?:""
       val phone = newUser.phone ?:""
       val username = newUser.username ?:""
       val password = newUser.password ?:""

       if (verifyRegistrationForm(firstName,lastName,phone,username,password)) {

           viewModelScope.launch {
               // The form is disabled before the request, and every branch below re-enables it
               // before posting its result.
               _enableFormObservable.postValue(false)
               val registrationResponse = loginRepository.registerUser(newUser, Dispatchers.IO)
                // Success needs both a SUCCESS status and a body. A SUCCESS with null data falls
                // to the error branch and reports the unknown-error message.
                if(registrationResponse.status == Status.SUCCESS && registrationResponse.data != null){
                  _enableFormObservable.postValue(true)

                    // A missing identity id yields an empty string rather than a failure.
                    val loggedInUser =
                    //creating new user
                        LoggedInUserView(
                            registrationResponse.data!!.data?.identityId ?: ""
                        )

                    _registrationResult.postValue(RegistrationResult(success = loggedInUser))
                } else {
                    _enableFormObservable.postValue(true)
                    var registrationErrorMessage = 0
                    // With no body there is no server status to map, so only the generic error is
                    // posted and the analytics map is skipped.
                    if (registrationResponse.data == null) {
                        _registrationResult.postValue(
                            RegistrationResult(error = R.string.Registration_Alert_UnkownError_Message)
                        )
                        return@launch
                    }
                    // Each branch posts a one-entry map of the server status to its message, then
                    // uses the same message for the result. A 409 gives the user-already-exists
                    // text, a 422 the invalid-name text, and unauthorized, validation-error or any
                    // other status the unknown-error text.
                    if(registrationResponse.data!!.status == ServerStatusResponse.UNAUTHORIZED.status ||
                            registrationResponse.data!!.status == ServerStatusResponse.VALIDATION_ERROR.status){

                        _registrationAnalyticsError.postValue(
                            mapOf(
                                registrationResponse.data!!.status to R.string.Registration_Alert_UnkownError_Message
                            )
                        )
                        registrationErrorMessage = R.string.Registration_Alert_UnkownError_Message

                    } else if( registrationResponse.data!!.status == REGISTRATION_USER_EXIST_ERROR){
                        _registrationAnalyticsError.postValue(mapOf(registrationResponse.data!!.status to R.string.Registration_Alert_UserAlreadyExist_Message))
                        registrationErrorMessage = R.string.Registration_Alert_UserAlreadyExist_Message

                    } else if (registrationResponse.data!!.status == REGISTRATION_SALES_FORCE_ERROR){
                        _registrationAnalyticsError.postValue(mapOf(registrationResponse.data!!.status to R.string.Registration_Alert_InvalidNameError_Message))
                        registrationErrorMessage = R.string.Registration_Alert_InvalidNameError_Message

                    } else {
                        _registrationAnalyticsError.postValue(mapOf(registrationResponse.data!!.status to R.string.Registration_Alert_UnkownError_Message))
                        registrationErrorMessage = R.string.Registration_Alert_UnkownError_Message
                    }

                    _registrationResult.postValue(
                        RegistrationResult(error = registrationErrorMessage)
                    )
                }
            }
        } //verify form validation
    }

    fun validateWhatsYourNameForm(firstName: String, lastName: String) {
        // Both names must pass for the flow to move to EMAIL_SCREEN. An empty first name gets its
        // own empty-field message, while an empty last name only keeps the form invalid and sets
        // no message.
        var isFirstNameValid = false
        var isLastNameValid = false
        var formState = WhatsYourNameFormState(userNameDataValid = false)
        var nextScreen : RegistrationFormProgress = RegistrationFormProgress.USER_NAME_SCREEN


        //validation first name
        if(firstName.isNotEmpty()){
            if(!isValidFirstName(firstName)){
                formState.userFirstNameError = (R.string.Registration_Alert_InvalidFirstNameError_Message)
            } else {
                isFirstNameValid = true
            }
        } else {
            formState.userFirstNameError = (R.string.Registration_Alert_EmptyFirstNameError_Message)
        }

        //validation last name
        if(lastName.isNotEmpty()){
            if(!isValidLastName(lastName)){
                formState.userNameDataValid = (false)
                formState.userLastNameError = (R.string.Registration_Alert_InvalidLastNameError_Message)
            } else {
                isLastNameValid = true
            }
        } else {
            formState.userNameDataValid = (false)
        }

        //form validated successfully
        if(isFirstNameValid == true && isLastNameValid == true){
            nextScreen =
                RegistrationFormProgress.EMAIL_SCREEN //moving to next screen
            formState.userNameDataValid = (true)
        }
        registrationFormProgress.postValue(nextScreen)
        // save result
        _whatsYourNameForm.postValue(formState)
    }
    fun validateEmailForm(email: String) {
        val formState = WhatsYourEmailFormState(emailDataValid = false)
        var nextScreen :RegistrationFormProgress = RegistrationFormProgress.EMAIL_SCREEN

        // Empty input gets the required-field message and never reaches the network check.
        if(email.isNotEmpty()){
            if(!isValidEmail(email)){
                formState.userEmailError = (R.string.Common_TextBox_Email_Error_Text)
            } else {
            //checking if email address is not in use already
                viewModelScope.launch {
                    _enableFormObservable.postValue(false)
                    val isEmailAvailable = loginRepository.checkEmailAvailability(
                        email, Dispatchers.IO)
                    _enableFormObservable.postValue(true)

                    when {
                        // The coroutine changes the same formState object this method already
                        // posted and then posts it again. Progress advances to PASSWORD_SCREEN
                        // only when the address is free.
                        isEmailAvailable -> {
                            formState.emailDataValid = (true)
                            formState.userEmailError = (null)
                            nextScreen = RegistrationFormProgress.PASSWORD_SCREEN
                            registrationFormProgress.postValue(nextScreen)
                            _whatsYourEmailForm.postValue(formState)
                        }
                        else -> {
                            // A taken address reports EMAIL_IS_TAKEN in place of a string
                            // resource, so observers must test for that value before resolving the
                            // error as text.
                            formState.userEmailError = (EMAIL_IS_TAKEN)
                            _whatsYourEmailForm.postValue(formState)
                        }
                    }
                }
            }

        } else {
            formState.userEmailError = (R.string.Common_TextBox_EmailRequired_Error_Text)
        }
        registrationFormProgress.postValue(nextScreen)
        _whatsYourEmailForm.postValue(formState)
    }

    fun validatePasswordForm(password: String, repeatedPassword: String) {
        // The confirmation is compared only once the password itself passes, so a weak password
        // shows only the requirements error. An empty confirmation just leaves the form invalid
        // with no message.
        var isPasswordValid = true
        var formState = WhatsYourPasswordFormState(passwordDataValid = false)
        var nextScreen : RegistrationFormProgress = RegistrationFormProgress.PASSWORD_SCREEN

        when {
            isValidPassword(password) -> {
                isPasswordValid = true
            }
            else -> {
                formState.userPasswordError = (R.string.Registration_TextBox_PasswordRequirements_Text)
                isPasswordValid = false
            }
        }

        when {
            repeatedPassword.isNotEmpty() && isPasswordValid -> {
                when {
                    isValidConfPassword(password, repeatedPassword) -> {
                        formState.passwordDataValid = (true)
                        // Only a valid, matching pair advances to MOBILE_NUMBER_SCREEN.
                        nextScreen = RegistrationFormProgress.MOBILE_NUMBER_SCREEN
                    }
                    else -> {
                        formState.passwordDataValid = (false)
                        formState.userRepeatedPasswordError = (R.string.Registration_TextBox_PasswordDontMatch_Error_Text)
                    }
                }
            }
            else -> {
                formState.passwordDataValid = (false)
            }
        }

        //moving to next screen
        registrationFormProgress.postValue(nextScreen)
        // save result
        _whatsYourPasswordForm.postValue(formState)
    }

    fun validatePhoneNumberForm(phone: String, isPPAndTOUAccepted: Boolean) {
        var formState = WhatsYourPhoneFormState(phoneDataValid = false)
        var nextScreen : RegistrationFormProgress = RegistrationFormProgress.MOBILE_NUMBER_SCREEN

        if(phone.isNotEmpty()) {
            if (!isValidPhone(phone)) {
                formState.userPhoneError = (R.string.Registration_TextBox_Phone_Error_Text)
            } else {
                // A valid number with isPPAndTOUAccepted false leaves phoneDataValid false and the
                // flow on MOBILE_NUMBER_SCREEN, with no error message.
                if(isPPAndTOUAccepted) {
                    formState.phoneDataValid = (true)
                    // DONE requires both a valid number and isPPAndTOUAccepted.
                    nextScreen = RegistrationFormProgress.DONE
                }
            }
        } else {
            formState.userPhoneError = (R.string.Registration_TextBox_PhoneRequired_Error_Text)
            formState.phoneDataValid = (false)
        }

        registrationFormProgress.postValue(nextScreen)
        // save result
        _whatsYourPhoneForm.postValue(formState)
    }
    /**
     * The save methods store input as given, without validation. registerNewUser's re-check is
     * what catches bad stored values.
     */
    fun savePhoneNumber( phone: String) {
        newUser.phone = phone
    }
    fun saveEmailAndMarketingOpt(email: String,optIn: Boolean) {
       // The email becomes the username, which registerNewUser validates as an email address.
       newUser.username = email
        newUser.emailOptIn = optIn
    }
    fun saveNameAndLastName(firstName: String, lastName: String){
        newUser.firstName = firstName
        newUser.lastName = lastName
    }
    fun savePassword(password: String){
        newUser.password = password
    }

    /**
     * Declared in screen order. Each validator posts its own screen on failure and the next entry
     * on success, with DONE following the phone screen.
     */
    enum class RegistrationFormProgress {
        USER_NAME_SCREEN,
        EMAIL_SCREEN,
        PASSWORD_SCREEN,
        MOBILE_NUMBER_SCREEN,
        DONE
    }

    companion object {
        // posted as the email error when the address is already in use
        const val EMAIL_IS_TAKEN = -1

       //Handling User Already Exist
       const val REGISTRATION_USER_EXIST_ERROR = 409
        /**
         * Compared with the status of the response body in registerNewUser, where it selects the
         * invalid-name message.
         */
        const val REGISTRATION_SALES_FORCE_ERROR = 422

        private const val EMAIL_REGEX =
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"

    }

}
