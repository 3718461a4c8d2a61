/*
 * Builds argument-free navigation actions for the email step, one per action id: the login
 * activity action and the user password fragment action, each wrapped in ActionOnlyNavDirections.
 */
package com.alriria.craftsmanclub.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alriria.craftsmanclub.R

class WhatsYourEmailFragmentDirections private constructor() {
  companion object {
    fun actionWhatsYourEmailFragmentToLoginActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_whatsYourEmailFragment_to_loginActivity)

    fun actionWhatsYourEmailFragmentToUserPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_whatsYourEmailFragment_to_userPasswordFragment)
  }
}
