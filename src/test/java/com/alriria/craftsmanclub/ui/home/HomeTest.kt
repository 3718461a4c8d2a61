/*
 * Runs the Home tab of the main screen against the StandInBackend rule and checks that each entry
 * point leads to the right place. The home helper reselects Home and waits until the picks list
 * has bound its second row. Because of that, every step re-enters Home before tapping a pick card,
 * the welcome banner or the user-manual card, then waits for the fragment that tap shows.
 */
package com.alriria.craftsmanclub.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.activitymain.shownFragment
import com.alriria.craftsmanclub.ui.activitymain.signInDemo
import com.alriria.craftsmanclub.ui.perks.PerksFragment
import com.alriria.craftsmanclub.ui.shopify.ShopifyFragment
import com.alriria.craftsmanclub.ui.usermanuals.UserManualsActivity
import com.alriria.craftsmanclub.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeTest {
    @get:Rule
    val backend = StandInBackend()

    /** Shows Home and returns its view once the perks call has filled the picks. */
    private fun MainActivity.home(): View {
        // Reselecting Home is needed on every call, because the test calls home() again while
        // Perks or Shop is showing.
        bottomNavigationView.selectedItemId = R.id.bottom_nav_home
        waitUntil { shownFragment() is HomeFragment }
        val list = shownFragment()!!.requireView().findViewById<RecyclerView>(R.id.todays_picks_list)
        // Position 1 is the second pick. Waiting for its view holder means both cards are bound,
        // which card(1) and the count check rely on.
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        return shownFragment()!!.requireView()
    }

    /**
     * The card is the first child of the row's item view. The !! throws if that row is not bound
     * yet.
     */
    private fun View.card(position: Int) =
        (findViewById<RecyclerView>(R.id.todays_picks_list).findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup).getChildAt(0)

    @Test
    fun picksCardsLeadToPerksShopAndManuals() {
        backend.signInDemo()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.home()
        assertEquals("Dana Demo", home.findViewById<TextView>(R.id.tv_user_name).text.toString().trim())
        assertEquals(2, home.findViewById<RecyclerView>(R.id.todays_picks_list).adapter!!.itemCount)
        // The first pick reacts to its action button, while the second pick is tapped as a whole
        // card.
        home.card(0).findViewById<View>(R.id.btn_action).performClick()
        waitUntil { main.shownFragment() is PerksFragment }
        main.home().card(1).performClick()
        waitUntil { main.shownFragment() is ShopifyFragment }
        main.home().findViewById<View>(R.id.btn_welcome_banner).performClick()
        waitUntil { main.shownFragment() is PerksFragment }
        main.home().findViewById<View>(R.id.cv_user_manual).performClick()
        // The manual opens a separate activity rather than a fragment, so the check pops the
        // shadow's started-activity queue instead of calling shownFragment.
        assertEquals(UserManualsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
