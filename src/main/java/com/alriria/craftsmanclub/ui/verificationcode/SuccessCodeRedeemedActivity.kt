/*
 * Shows a welcome screen themed by the stored account's brand and greets the user by first name.
 * The first item slides up at once. A main-thread handler then posts three runnables with indices
 * 0, 1 and 2. The companion functions animate items 2 and 3 and open MainActivity as a fresh task.
 * They take the activity as a parameter because they are static. onDestroy drops every pending
 * post, so no runnable fires after the activity is gone.
 */
package com.alriria.craftsmanclub.ui.verificationcode

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.theme.ThemeManager
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import javax.inject.Inject

/**
 * Activity that shows the code was successfully redeemed
 */
class SuccessCodeRedeemedActivity : AppCompatActivity() {

    @set:Inject
    lateinit var appPreferences: AppPreference

    @set:Inject
    lateinit var themeManager: ThemeManager

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as CraftsmanClubApplication).component.inject(this)
        super.onCreate(savedInstanceState)

        val account = appPreferences.credentials?.data?.account
        // With no stored credentials or brand the theme falls back to "toolbox". It must be
        // applied before setContentView so the layout inflates with it.
        themeManager.setTheme(account?.brand ?: "toolbox")
        setContentView(R.layout.activity_success_code_reddemed)

        val welcome: TextView = findViewById(R.id.tv_welcome)
        welcome.text = this.getString(R.string.welcome_name, account?.firstName)
        val animator1 =
            AnimatorInflater.loadAnimator(this, R.animator.slide_bottom_up) as AnimatorSet
        animator1.setTarget(findViewById<LinearLayout>(R.id.tv_item_1))
        animator1.start()

        // Each delay counts from this moment, not from the previous post, so the runnables fire at
        // 1 s, 2 s and 4 s after onCreate.
        handler.postDelayed(SuccessCodeRedeemedRunnable(this, 0), 1000)

        handler.postDelayed(SuccessCodeRedeemedRunnable(this, 1), 2000)

        handler.postDelayed(SuccessCodeRedeemedRunnable(this, 2), 4000)

    }

    override fun onDestroy() {
        // A null token removes every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun animateItem2(activity: SuccessCodeRedeemedActivity) {
            // Each call inflates a fresh AnimatorSet, because setTarget binds an animator to a
            // single view.
            val animator2 = AnimatorInflater.loadAnimator(
                activity,
                R.animator.slide_bottom_up
            ) as AnimatorSet
            animator2.setTarget(
                activity.findViewById<LinearLayout>(R.id.tv_item_2)
            )
            animator2.start()
        }

        @JvmStatic
        fun animateItem3(activity: SuccessCodeRedeemedActivity) {
            val animator3 = AnimatorInflater.loadAnimator(
                activity,
                R.animator.slide_bottom_up
            ) as AnimatorSet
            animator3.setTarget(
                activity.findViewById<LinearLayout>(R.id.tv_item_3)
            )
            animator3.start()
        }

        @JvmStatic
        fun openMainScreen(activity: SuccessCodeRedeemedActivity) {
            val intent = Intent(activity, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK empties the current task, so MainActivity becomes its root
            // and Back does not return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(
                intent
            )
        }
    }
}
