/*
 * Supplies one argument-free navigation action by wrapping a single action resource ID in
 * ActionOnlyNavDirections.
 */
package com.alriria.craftsmanclub.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alriria.craftsmanclub.R

class WhatsYourPhoneFragmentDirections private constructor() {
  companion object {
    fun actionUserMobileNumberFragmentToLoginActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userMobileNumberFragment_to_loginActivity)
  }
}
