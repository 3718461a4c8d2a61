/*
 * Settings fragment with a single button that closes SettingsActivity with RESULT_OK and a
 * SHOW_TUTORIAL extra. It compares the activity's theme with ThemeManager's current theme, and
 * adds a BRAND_CHANGED extra when the two differ, so the caller can react to both requests. Dagger
 * injection runs in onCreateView, which comes before the click listener can use themeManager.
 */
package com.alriria.craftsmanclub.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.theme.ThemeManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_tutorial_preferences.*

class TutorialPreferencesFragment : Fragment() {

    // Only read in the click handler. Its currentTheme is the live value the activity's theme is
    // checked against.
    @Inject lateinit var themeManager: ThemeManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity?.applicationContext as CraftsmanClubApplication).component.inject(this)
        return inflater.inflate(R.layout.fragment_tutorial_preferences, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnRestartTutorial.setOnClickListener {
            // Assumes the host is SettingsActivity. Any other host throws ClassCastException when
            // the button is clicked.
            val activity = activity as SettingsActivity
            val intent = Intent()

            // Themes are equal, so only the tutorial request is returned.
            if (activity.currentTheme == themeManager.currentTheme) {
                intent.putExtra("SHOW_TUTORIAL", true)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            } else {
                intent.putExtra("BRAND_CHANGED", true)
                intent.putExtra("SHOW_TUTORIAL", true)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

    companion object {
        /**
         * Tag string other code can use to find or add this fragment.
         */
        const val TAG = "TutorialPreferencesFragment"
    }
}
