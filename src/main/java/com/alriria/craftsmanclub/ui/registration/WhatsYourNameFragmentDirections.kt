/*
 * Builds argument-free navigation actions for the name step, one per action id: the login activity
 * action and the email fragment action, each wrapped in ActionOnlyNavDirections.
 */
package com.alriria.craftsmanclub.ui.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alriria.craftsmanclub.R

class WhatsYourNameFragmentDirections private constructor() {
  companion object {
    fun actionWhatsYourNameFragmentToLoginActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_whatsYourNameFragment_to_loginActivity)

    fun actionWhatsYourNameFragmentToWhatsYourEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_whatsYourNameFragment_to_whatsYourEmailFragment)
  }
}
