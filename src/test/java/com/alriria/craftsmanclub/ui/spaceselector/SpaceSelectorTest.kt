/*
 * Picks the second brand card in SpaceSelectorActivity for a signed-in demo account and follows
 * what happens next. The activity moves on to SuccessCodeRedeemedActivity, and the theme manager
 * switches to dewalt. The stored credentials record the new brand, and that brand survives a later
 * sign-in.
 */
package com.alriria.craftsmanclub.ui.spaceselector

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.datasource.AppPreferenceImpl
import com.alriria.craftsmanclub.ui.activitymain.signInDemo
import com.alriria.craftsmanclub.ui.verificationcode.SuccessCodeRedeemedActivity
import com.alriria.craftsmanclub.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpaceSelectorTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun choosingABrandPatchesItAndAppliesItsTheme() {
        backend.signInDemo()
        val activity = Robolectric.buildActivity(SpaceSelectorActivity::class.java).setup().get()
        // ViewPager2's first child is its internal RecyclerView, which holds the card view holders
        // addressed by adapter position.
        val cards = activity.findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView
        cards.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_select_space).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SuccessCodeRedeemedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("dewalt", activity.themeManager.currentTheme.name)
        val prefs = AppPreferenceImpl(activity)
        assertEquals("dewalt", prefs.credentials?.data?.account?.brand)
        // Repeating the check after a new sign-in shows that the stored brand still reads dewalt
        // once the credentials are fetched again.
        backend.signIn()
        assertEquals("dewalt", prefs.credentials?.data?.account?.brand)
    }
}
