/*
 * Tests the Perks tab. Perks stay locked until the demo account has added three tools, and after
 * that the tab shows the current raffle card and the upcoming raffles. A play is answered with a
 * dialog tagged by its outcome. The giveaway pick opens a campaign page. The internal helpers
 * openPerks, demoWithSteps and currentCard prepare a signed-in state and read the current card.
 * playAs plays raffles outside the UI, through the app's RaffleRepository, to use up tickets or
 * record a win before the test taps Play.
 */
package com.alriria.craftsmanclub.ui.perks

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.datasource.AppPreferenceImpl
import com.alriria.craftsmanclub.datasource.LoginDataSource
import com.alriria.craftsmanclub.model.NewUser
import com.alriria.craftsmanclub.repository.RaffleRepository
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.activitymain.shownFragment
import com.alriria.craftsmanclub.ui.activitymain.signInDemo
import com.alriria.craftsmanclub.ui.adapters.MelsaNoAdapter
import com.alriria.craftsmanclub.ui.home.HomeFragment
import com.alriria.craftsmanclub.ui.tooldetail.addTool
import com.alriria.craftsmanclub.utils.enums.PicksCardType
import com.alriria.craftsmanclub.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Opens the Perks tab of a freshly launched main screen (signed in already) and waits for its answer. */
internal fun openPerks(activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): PerksFragment {
    // Going to Home first turns the Perks selection into a real change. This is what lets the
    // second openPerks call in the first test show Perks anew after tools were added.
    activity.bottomNavigationView.selectedItemId = R.id.bottom_nav_home
    activity.bottomNavigationView.selectedItemId = R.id.bottom_nav_perks
    // The safe-call chain yields false until a PerksFragment with a view is showing. The wait ends
    // only when its loading view is gone, meaning the answer has arrived.
    waitUntil { (activity.shownFragment() as? PerksFragment)?.view?.findViewById<View>(R.id.loading_view)?.visibility == View.GONE }
    return activity.shownFragment() as PerksFragment
}

/** The demo account with its three workbench steps done (tools with serial and purchase date). */
internal fun StandInBackend.demoWithSteps() {
    signInDemo()
    // Adding three tools completes the three steps that unlock perks.
    listOf("CMCD700C1", "CMCF800C1", "CMCS600D1").forEach { addTool(it) }
}

/** The card of the current raffle, once the list holds it. */
internal fun PerksFragment.currentCard(): View {
    val list = requireView().findViewById<RecyclerView>(R.id.perks_list_view)
    // Position 0 of the perks list is the current raffle.
    waitUntil { list.findViewHolderForAdapterPosition(0) != null }
    return list.findViewHolderForAdapterPosition(0)!!.itemView
}

@RunWith(RobolectricTestRunner::class)
class PerksTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun lockedUntilTheStepsAreDoneThenShowsCurrentAndUpcomingRaffles() {
        backend.signInDemo()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var view = openPerks(activity).requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.perks_blocked).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.perks_pullto_refresh).visibility)
        assertEquals("Add 3 tools to unlock perks.", view.findViewById<TextView>(R.id.tv_unlock_title).text)

        // Tools are added on the backend while Perks is open, and Perks is opened again to pick up
        // the change.
        listOf("CMCD700C1", "CMCF800C1", "CMCS600D1").forEach { backend.addTool(it) }
        val perks = openPerks(activity)
        val card = perks.currentCard()
        view = perks.requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.perks_blocked).visibility)
        // Unlocked perks set the "perks showed" preference.
        assertTrue(AppPreferenceImpl(activity).getPerksShowed())
        assertEquals("3 prizes", card.findViewById<TextView>(R.id.tv_people).text)
        assertEquals("Scratch to win gift cards and tools.", card.findViewById<TextView>(R.id.tv_perk_description).text)
        card.findViewById<Button>(R.id.btn_action_perk).run { assertEquals("Play now", text); assertTrue(isEnabled) }
        val upcoming = view.findViewById<RecyclerView>(R.id.upcoming_perks_list_view)
        assertEquals(2, upcoming.adapter!!.itemCount)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_upcoming).visibility)
        card.performClick()
        // Advancing 700 ms lets the flip started by the tap finish. The detail side then ends
        // fully opaque and the info side fully transparent, compared with zero tolerance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(1f, card.findViewById<View>(R.id.perk_detail).alpha, 0f)
        assertEquals(0f, card.findViewById<View>(R.id.perk_info).alpha, 0f)
    }

    /** Registers [email] (now the stored session) and plays the current raffle through the app's RaffleRepository. */
    private fun playAs(email: String? = null) = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val api = backend.api()
        if (email != null) LoginDataSource(api, AppPreferenceImpl(app)).registerUser(NewUser().apply {
            firstName = "Member"; lastName = "Player"; username = email; password = "Password1"; phone = "+15551234567" })
        val repo = RaffleRepository(api, AppPreferenceImpl(app), Dispatchers.IO)
        // The !! throws if the backend answers with no current raffle.
        repo.playRaffle(repo.getCurrentRaffle().data!!.data)
    }

    private fun PerksFragment.tapPlayFor(tag: String): DialogFragment {
        currentCard().findViewById<View>(R.id.btn_action_perk).performClick()
        // Waiting for the view, not just the fragment, ensures the dialog's message can be read.
        waitUntil { parentFragmentManager.findFragmentByTag(tag)?.view != null }
        return parentFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    @Test
    fun playAnswersNoneLeftWithItsDialogAndRefreshShowsTheRafflePlayed() {
        backend.demoWithSteps()
        val perks = openPerks()
        // Three other members each play successfully first. The demo user's tap is then answered
        // with the NONE_LEFT dialog.
        listOf("m1@example.com", "m2@example.com", "m3@example.com").forEach { assertTrue(playAs(it).data != null) }
        val dialog = perks.tapPlayFor("NONE_LEFT")
        assertEquals("There are no tickets left for this raffle.", dialog.requireView().findViewById<TextView>(R.id.message).text)
        // SwipeRefreshLayout has no public way to fire its listener, so reflection reads the
        // private mListener field and calls onRefresh as a pull gesture would.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(perks.requireView().findViewById(R.id.perks_pullto_refresh), "mListener").onRefresh()
        // After the refresh the card reports that the raffle was played, and its button stays
        // disabled.
        waitUntil { perks.currentCard().findViewById<Button>(R.id.btn_action_perk).text == "Played" }
        assertFalse(perks.currentCard().findViewById<View>(R.id.btn_action_perk).isEnabled)
    }

    @Test
    fun playAnswersAlreadyWonWithItsDialog() {
        backend.demoWithSteps()
        // The demo user plays before Perks opens, so the tap that follows is answered with
        // ALREADY_WON.
        assertTrue(playAs().data != null)
        val perks = openPerks()
        val dialog = perks.tapPlayFor("ALREADY_WON")
        assertEquals("You have already won this raffle.", dialog.requireView().findViewById<TextView>(R.id.message).text)
        dialog.requireView().findViewById<View>(R.id.positive_button).performClick()
        waitUntil { perks.parentFragmentManager.findFragmentByTag("ALREADY_WON") == null }
        // Confirming only dismisses the dialog and starts no activity.
        assertTrue(shadowOf(perks.requireActivity()).nextStartedActivity == null)
    }

    @Test
    fun giveawayCardOpensTheCampaignPage() {
        backend.signInDemo()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.shownFragment() as HomeFragment
        // Builds a MelsaNoAdapter that holds only a GIVE_AWAY card, with Home as its second
        // argument. It then creates a holder for view type 0 in a bare FrameLayout and binds
        // position 0, so the card can be clicked without the real picks list.
        val card = MelsaNoAdapter(listOf(PicksCardType.GIVE_AWAY), home).run { createViewHolder(FrameLayout(activity), 0).also { bindViewHolder(it, 0) } }
        card.itemView.findViewById<View>(R.id.btn_participate).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://cloud.emails.toolclub.example/95th_Anniversary_Race_Day_Giveaway?lead_source=app", intent.dataString)
    }
}
