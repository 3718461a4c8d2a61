/*
 * Supplies the two navigation actions that leave the password step: one to the mobile number step
 * and one to the login activity. Each is an argument-free ActionOnlyNavDirections.
 */
package com.alriria.craftsmanclub.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alriria.craftsmanclub.R

/**
 * The private constructor means callers use only the companion factory functions.
 */
class WhatsYourPasswordFragmentDirections private constructor() {
  companion object {
    fun actionUserPasswordFragmentToUserMobileNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userPasswordFragment_to_userMobileNumberFragment)

    fun actionUserPasswordFragmentToLoginActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userPasswordFragment_to_loginActivity)
  }
}
