/*
 * Password form validation result: error string resource ids and a validity flag.
 */
package com.alriria.craftsmanclub.ui.registration

data class WhatsYourPasswordFormState(
        var userPasswordError:Int? = null,
        var userRepeatedPasswordError:Int? = null,
        var passwordDataValid: Boolean = false
)
