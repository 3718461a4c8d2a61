/*
 * Routes app launch without showing any UI: no active user goes to SignInUpActivity, a user with
 * an activated invitation code goes to MainActivity, and any other user has session data cleared
 * before being sent to sign in.
 */
package com.alriria.craftsmanclub.ui.splashscreen

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.signinup.SignInUpActivity
import javax.inject.Inject

class SplashscreenActivity : AppCompatActivity() {
    @Inject
    lateinit var appPreference: AppPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as CraftsmanClubApplication).component.inject(this)
        if (appPreference.activeUser == null) {
            startActivity(Intent(this, SignInUpActivity::class.java))
        } else {
           if(appPreference.getInvitationCodeActivated()){
               startActivity(Intent(this, MainActivity::class.java))
           }  else {
               appPreference.clearSessionData()
               startActivity(Intent(this, SignInUpActivity::class.java))
           }
        }
        // Finishing keeps the splash off the back stack, so Back from the next screen does not
        // land here.
        finish()
    }
}
