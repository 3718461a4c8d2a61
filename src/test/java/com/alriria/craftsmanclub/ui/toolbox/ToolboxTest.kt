/*
 * Covers the Tools tab of MainActivity against the backend rule. It tests the tool lists and tab
 * counts, pull to refresh, the info banners and their bottom sheets, and the perks pop-over,
 * including its return after recreation. It also covers the welcome dialog and the repository's
 * search with sorting, filtering and paging. Tools are created through helpers that call the app's
 * ThingRepository, and openToolbox shows the tab and waits for the first row. The tests then read
 * either the adapter's data or the views of the fragment currently shown.
 */
package com.alriria.craftsmanclub.ui.toolbox

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.datasource.AppPreferenceImpl
import com.alriria.craftsmanclub.model.FilterSelection
import com.alriria.craftsmanclub.model.SearchFilter
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.activitymain.shownFragment
import com.alriria.craftsmanclub.ui.activitymain.signInDemo
import com.alriria.craftsmanclub.ui.adapters.ToolboxListAdapter
import com.alriria.craftsmanclub.ui.adapters.WelcomeDialog
import com.alriria.craftsmanclub.ui.perks.PerksFragment
import com.alriria.craftsmanclub.ui.tooldetail.addTool
import com.alriria.craftsmanclub.ui.tooldetail.bareTool
import com.alriria.craftsmanclub.ui.tooldetail.dialogView
import com.alriria.craftsmanclub.ui.tooldetail.openToolbox
import com.alriria.craftsmanclub.ui.tooldetail.repo
import com.alriria.craftsmanclub.utils.Utils
import com.alriria.craftsmanclub.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * Every test in the class runs on a screen 411dp wide and 891dp high.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ToolboxTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * Maps the adapter's raw list to Thing, giving null for any entry that is not a tool. The
     * powered-up tab expects one such null after its single tool.
     */
    private fun RecyclerView.tools() = (adapter as ToolboxListAdapter).mDataList.map { it as? Thing }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * This is evaluated on each access, so it follows whichever fragment Main shows at that
     * moment. The !! fails if none is shown.
     */
    private val MainActivity.root get() = shownFragment()!!.requireView()

    /** Clicks [id] and returns the page the sheet shown under [tag] loads in its WebView [web]. */
    private fun MainActivity.sheetPage(id: Int, tag: String, web: Int): String? {
        root.findViewById<View>(id).performClick()
        return shadowOf(dialogView(tag).findViewById<WebView>(web)).lastLoadedUrl
    }

    @Test
    fun tabsListTheAccountsToolsAndPullToRefreshReloads() {
        backend.signInDemo()
        backend.addTool("CMCD700C1", powerUp = true)
        val sold = backend.addTool("CMCS500B")
        val (main, list) = openToolbox()
        // Newest first: CMCS500B was added after CMCD700C1, so it leads the list.
        assertEquals(listOf("My CMCS500B", "My CMCD700C1"), list.tools().map { it!!.displayName })
        assertEquals("All tools (2)", main.root.findViewById<View>(R.id.layout_tab_all).text(R.id.tv_tab_tittle))
        // Images fill in after the list binds, so the test waits until the first row carries the
        // backend's file URL for its model.
        waitUntil { list.tools()[0]!!.image == backend.url + "files/CMCS500B.png" }
        main.root.findViewById<View>(R.id.powered_up_tab).performClick()
        // The powered-up tab lists its one tool followed by one entry that is not a Thing.
        waitUntil { list.tools().map { it?.displayName } == listOf("My CMCD700C1", null) }
        assertEquals("Powered up (1)", main.root.findViewById<View>(R.id.layout_tab_powered).text(R.id.tv_tab_tittle))
        main.root.findViewById<View>(R.id.all_tools_tab).performClick()
        // Back on all tools, the list must hold two entries, and the second must again be a Thing.
        waitUntil { list.tools().size == 2 && list.tools()[1] != null }
        // The account is changed behind the app: one tool is deleted and a bare one is added. The
        // refresh listener kept in SwipeRefreshLayout's mListener field is then called directly,
        // in place of a swipe gesture.
        runBlocking { backend.repo().deleteThing(sold.thingId!!) }
        backend.bareTool("CMCF800B")
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(main.root.findViewById(R.id.toolbox_pullto_refresh), "mListener").onRefresh()
        // After the refresh, the deleted tool is gone and the newer bare tool leads.
        waitUntil { list.tools().map { it!!.displayName } == listOf("Bare CMCF800B", "My CMCD700C1") }
    }

    @Test
    fun bannersOpenTheirInfoPagesAndAddToolsOpensTheAddSheet() {
        backend.signInDemo()
        backend.addTool("CMCS500B")
        val (main, _) = openToolbox()
        // With one tool on the account, the progress text reports two steps still missing.
        waitUntil { main.root.text(R.id.tv_complete_ownership) == "Complete 2 more steps to unlock perks." }
        assertEquals("file:///android_asset/powerup.html", main.sheetPage(R.id.banner_power_up, "bottom_sheet_fragment_power_up", R.id.webv_power_up))
        assertEquals("file:///android_asset/unlockperks.html", main.sheetPage(R.id.progress_bar_container, "bottom_sheet_fragment_unlock_perks", R.id.webv_perks))
        // The bundled power-up page calls getCraftsmanWarrantyURL on the bridge it knows as
        // Android.
        assertTrue(main.assets.open("powerup.html").reader().readText().contains("Android.getCraftsmanWarrantyURL()"))
        main.root.findViewById<View>(R.id.add_tools_label).performClick()
        waitUntil { main.supportFragmentManager.findFragmentByTag(MainActivity.ADD_OPTIONS_FRAGMENT_TAG) != null }
    }

    @Test
    fun perksPopOverAfterTheLastStepLeadsToPerks() {
        val prefs = backend.signInDemo()
        repeat(3) { backend.addTool("CMCS500B") }
        val (main, _) = openToolbox()
        // onToolAddedSuccessfully is called directly with three tools on the account, as the app
        // calls it after an addition.
        main.onToolAddedSuccessfully(true)
        main.perksPopOver().findViewById<View>(R.id.btn_go_to_perks).performClick()
        waitUntil { main.shownFragment() is PerksFragment }
        // The prefs returned by signInDemo and a new AppPreferenceImpl must both show the
        // pop-over-shown flag and goToPerksPopUp set.
        assertTrue(prefs.getPerkPopOverWasShown() && AppPreferenceImpl(main).goToPerksPopUp)
    }

    @Test
    fun perksPopOverComesBackWhenTheScreenIsRecreated() {
        backend.signInDemo()
        repeat(3) { backend.addTool("CMCS500B") }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        openToolbox(controller).first.onToolAddedSuccessfully(false)
        // Waiting for the pop-over before recreate proves it existed on the old instance.
        // Afterwards it must be found again on the new one and still lead to perks.
        controller.get().perksPopOver()
        controller.recreate()
        val again = controller.get()
        again.perksPopOver().findViewById<View>(R.id.btn_go_to_perks).performClick()
        waitUntil { again.shownFragment() is PerksFragment }
    }

    /** The pop-over the toolbox shows on its own fragment manager. */
    private fun MainActivity.perksPopOver(): View {
        // Waits until the toolbox fragment's child manager holds a fragment under PERK_POP_OVER
        // that has created its view. A fragment without a view is not enough.
        waitUntil { (shownFragment() as? ToolboxFragment)?.childFragmentManager?.findFragmentByTag("PERK_POP_OVER")?.view != null }
        return shownFragment()!!.childFragmentManager.findFragmentByTag("PERK_POP_OVER")!!.requireView()
    }

    @Test
    fun welcomeDialogGoesToTheToolbox() {
        backend.signInDemo()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dialog is shown directly on Main's fragment manager under the tag welcome, which
        // dialogView and the final wait look up.
        WelcomeDialog().show(main.supportFragmentManager, "welcome")
        main.dialogView("welcome").findViewById<View>(R.id.btn_go_to_tools_welcome_dialog).performClick()
        waitUntil { main.shownFragment() is ToolboxFragment && main.supportFragmentManager.findFragmentByTag("welcome") == null }
    }

    @Test
    fun searchFiltersOrdersAndPages() {
        backend.signIn()
        val up = backend.addTool("CMCD700C1", powerUp = true)
        backend.addTool("CMCS500B")
        backend.bareTool("CMCF800B")
        // Runs the app's repository search with the given page and size. It sorts by NAME, with
        // the second createSortBy argument set to the negation of byName, and passes poweredUp as
        // the powered-up filter.
        fun search(page: Int, size: Int, byName: Boolean, poweredUp: Boolean? = null) = runBlocking {
            backend.repo().searchThing(SearchFilter(page, size, Utils.createSortBy(SearchFilter.SortByOptions.NAME, !byName),
                Utils.createFilterCondition(FilterSelection(isPoweredUp = poweredUp)))).data!!
        }
        assertEquals(listOf("Bare CMCF800B", "My CMCD700C1"), search(1, 2, true).things.map { it.displayName })
        assertEquals(listOf("My CMCD700C1"), search(2, 2, false).things.map { it.displayName })
        val powered = search(1, 9, false, true)
        assertEquals(listOf(up.thingId), powered.things.map { it.thingId })
        // searchTotalTools counts only the tools matching the filter, while totalTools counts
        // every tool of the account: one powered up out of three.
        assertEquals(listOf(1, 3), listOf(powered.metadata.searchTotalTools, powered.metadata.totalTools))
    }

    @Test
    fun rowsShowEachToolsPowerUpState() {
        backend.signInDemo()
        backend.addTool("CMCD700C1", powerUp = true)
        backend.addTool("DCD771C2", "DEWALT")
        backend.bareTool("CMCF800B")
        val (_, list) = openToolbox()
        // Waiting for position 2 makes sure all three view holders are bound before they are read.
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        val rows = (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Rows follow the newest-first order, so row 0 is the bare CMCF800B, row 1 the DEWALT tool
        // and row 2 the powered-up CMCD700C1.
        assertEquals("Complete ownership details", rows[0].text(R.id.topLeft))
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.tool_power_up_label).visibility)
        assertEquals(View.VISIBLE, rows[2].findViewById<View>(R.id.powered_up_icon).visibility)
    }
}
