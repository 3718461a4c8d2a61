/*
 * Tests the tool detail screen, reached the way a user reaches it. Each test signs in, adds a tool
 * through the repository helpers, opens the toolbox, taps the first row, and builds
 * ToolDetailActivity from the intent Main started. The tests cover showing the tool, renaming it
 * from the options popup, adding and editing the serial number, and picking a purchase date. They
 * also cover the future-date validator, powering up, and restoring every open dialog after
 * recreation. The file also defines helpers that the other test classes import: a repository bound
 * to the backend rule, bareTool, openToolbox and dialogView.
 */
package com.alriria.craftsmanclub.ui.tooldetail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.datasource.AppPreferenceImpl
import com.alriria.craftsmanclub.model.SearchFilter
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.activitymain.shownFragment
import com.alriria.craftsmanclub.ui.activitymain.signInDemo
import com.alriria.craftsmanclub.ui.toolbox.ToolboxFragment
import com.alriria.craftsmanclub.ui.usnsuccesscan.FutureDateValidator
import com.alriria.craftsmanclub.utils.Utils
import com.alriria.craftsmanclub.waitUntil
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Each call builds a new repository over the backend rule's API, the application's preferences and
 * the IO dispatcher. Callers wrap its suspend calls in runBlocking.
 */
internal fun StandInBackend.repo() = ThingRepository(api(), AppPreferenceImpl(RuntimeEnvironment.getApplication()), Dispatchers.IO)

/** Adds a tool with no serial number or purchase date through the app's ThingRepository. */
internal fun StandInBackend.bareTool(model: String): Thing = runBlocking {
    // With no serial number or purchase date, the toolbox shows this tool's row as Complete
    // ownership details.
    val id = repo().createThing(Thing(null, null, "Bare $model", "CRAFTSMAN", null, null, null, null, null, null, null, null, null, null, null,
        null, model, null, null, null, null, null, null)).data!!.data.thingId
    // The tool is read back through search as in addTool, and first fails if the new id is not
    // listed.
    repo().searchThing(SearchFilter(1, 500, null)).data!!.things.first { it.thingId == id }
}

/** Opens the Tools tab of a new MainActivity and waits for its first row. */
internal fun openToolbox(controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): Pair<MainActivity, RecyclerView> {
    val main = controller.get()
    // Selecting the bottom-nav item switches the shown fragment. The first wait covers that
    // switch, and the second waits until the list has bound its first row.
    main.bottomNavigationView.selectedItemId = R.id.bottom_nav_tools
    waitUntil { main.shownFragment() is ToolboxFragment }
    val list = main.shownFragment()!!.requireView().findViewById<RecyclerView>(R.id.tool_list_view_recyclerview)
    waitUntil { list.findViewHolderForAdapterPosition(0) != null }
    return main to list
}

/** The view of the dialog shown under [tag], once it has one. */
internal fun androidx.fragment.app.FragmentActivity.dialogView(tag: String): View {
    // A fragment can exist before its view does, so the wait is on the view and not only on the
    // fragment.
    waitUntil { supportFragmentManager.findFragmentByTag(tag)?.view != null }
    return supportFragmentManager.findFragmentByTag(tag)!!.requireView()
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ToolDetailTest {
    @get:Rule
    val backend = StandInBackend()

    /** Signs in, runs [add] and opens the newest tool from the toolbox. */
    private fun openDetails(add: () -> Unit): ToolDetailActivity = detailsController(add).get()

    /**
     * The controller is returned so callers can drive recreate. The newest tool sits at adapter
     * position 0, so its card is the one tapped.
     */
    private fun detailsController(add: () -> Unit): ActivityController<ToolDetailActivity> {
        backend.signInDemo()
        add()
        val (main, list) = openToolbox()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card_container).performClick()
        // The click makes Main start the detail activity. That intent is taken from Main's shadow
        // and used to build the activity.
        return Robolectric.buildActivity(ToolDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Sets the text of the EditText inside a TextInputLayout. The !! fails if the layout has no
     * EditText.
     */
    private fun View.type(id: Int, text: String) = findViewById<TextInputLayout>(id).editText!!.setText(text)

    /**
     * The decor view spans the activity's window, so lookups through root reach every view of the
     * screen.
     */
    private val ToolDetailActivity.root get() = window.decorView

    @Test
    fun detailsShowTheOpenedTool() {
        val detail = openDetails { backend.addTool("CMCS500B") }
        assertEquals("My CMCS500B", detail.root.text(R.id.display_name))
        assertEquals("SN-CMCS500B", detail.root.text(R.id.serialnumber_card_info_label))
        // addTool stored 1700000000 as the purchaseDate, and the card must show the local date of
        // 1700000000000 ms.
        assertEquals(Utils.convertUTCtoLocalDate(1700000000000), detail.root.text(R.id.date_card_info_label))
        detail.findViewById<View>(R.id.iv_ownership_details_info).performClick()
        // dialogView's wait is the assertion here: the info dialog must appear under this tag.
        detail.dialogView("ownership_details_dialog")
    }

    @Test
    fun renameThroughTheKabobMenu() {
        val detail = openDetails { backend.addTool("CMCS500B") }
        detail.findViewById<View>(R.id.optionsMenu).performClick()
        // The options menu opens as a PopupWindow, which is reached through the application
        // shadow's latestPopupWindow.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.edit_details_menu).performClick()
        val dialog = detail.dialogView("com.alriria.consumer.app.ui.tooldetail.editToolDialog")
        dialog.type(R.id.tool_name, "Garage saw")
        dialog.findViewById<View>(R.id.edit_tool_positive_button).performClick()
        waitUntil { detail.root.text(R.id.display_name) == "Garage saw" }
        // The rename must reach the backend too, so searching again must list the new name on the
        // only tool.
        assertEquals("Garage saw", runBlocking { backend.repo().searchThing(SearchFilter(1, 5, null)).data!!.things[0].displayName })
    }

    @Test
    fun addThenEditSerialNumberButNotAnEmptyOne() {
        val detail = openDetails { backend.bareTool("CMCS500B") }
        // The same sheet serves both buttons: the first pass adds a serial to the bare tool, and
        // the second edits it. Each pass checks that an empty value keeps confirm disabled before
        // submitting the real one.
        for ((button, serial) in listOf(R.id.btn_add_serial_number to "SN-1", R.id.btn_edit_serial_number to "SN-2")) {
            detail.findViewById<View>(button).performClick()
            val sheet = detail.dialogView("Serial_Number_Fragment")
            sheet.type(R.id.serial_number_textbox, "")
            assertFalse(sheet.findViewById<View>(R.id.confirm_serial_number).isEnabled)
            sheet.type(R.id.serial_number_textbox, serial)
            sheet.findViewById<View>(R.id.confirm_serial_number).performClick()
            // The wait covers both the card showing the new serial and the sheet being dismissed,
            // so the next pass opens a new sheet.
            waitUntil { detail.root.text(R.id.serialnumber_card_info_label) == serial && detail.supportFragmentManager.findFragmentByTag("Serial_Number_Fragment") == null }
        }
    }

    @Test
    fun addPurchaseDateFromThePicker() {
        val detail = openDetails { backend.bareTool("CMCS500B") }
        detail.findViewById<View>(R.id.btn_add_date).performClick()
        val sheet = detail.dialogView("Purchase_Date_Fragment")
        sheet.findViewById<View>(R.id.purchase_date_text_box).performClick()
        // The calendar is confirmed without choosing a day, and the text box is then expected to
        // hold today's date from MaterialDatePicker.todayInUtcMilliseconds.
        detail.dialogView("Calendar").findViewById<View>(R.id.confirm_button).performClick()
        val today = Utils.convertUTCtoLocalDate(MaterialDatePicker.todayInUtcMilliseconds())
        assertEquals(today, sheet.text(R.id.purchase_date_text_box))
        sheet.findViewById<View>(R.id.confirm_purchase_date).performClick()
        waitUntil { detail.root.text(R.id.date_card_info_label) == today }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.btn_edit_date).visibility)
    }

    @Test
    fun futureDatesAreRefused() {
        // 86,400,000 ms is one day, so a time one day back passes the validator and a time one day
        // ahead fails it.
        assertTrue(FutureDateValidator().isValid(System.currentTimeMillis() - 86_400_000))
        assertFalse(FutureDateValidator().isValid(System.currentTimeMillis() + 86_400_000))
    }

    @Test
    fun powerUpAnEligibleTool() {
        val detail = openDetails { backend.addTool("CMCD700C1") }
        detail.findViewById<View>(R.id.powerup_card_action_button).performClick()
        detail.dialogView("com.alriria.consumer.app.ui.tooldetail.powerUpDialog").findViewById<View>(R.id.confirm_power_up_button).performClick()
        // Once power-up is confirmed, the extended warranty section and the header label become
        // visible, and the view model's tool reports isPoweredUp.
        waitUntil { detail.findViewById<View>(R.id.ownership_extended_warranty_container).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.powerup_card_header_label).visibility)
        assertTrue(detail.viewModel.tool.consumer!!.isPoweredUp!!)
    }

    @Test
    fun openDialogsComeBackWhenTheScreenIsRecreatedAndStillWork() {
        val controller = detailsController { backend.addTool("CMCD700C1") }
        val detail = controller.get()
        // All five dialogs are opened one after another while the earlier ones stay shown.
        detail.findViewById<View>(R.id.iv_ownership_details_info).performClick()
        detail.findViewById<View>(R.id.btn_edit_serial_number).performClick()
        detail.findViewById<View>(R.id.btn_edit_date).performClick()
        detail.findViewById<View>(R.id.optionsMenu).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.edit_details_menu).performClick()
        detail.findViewById<View>(R.id.powerup_card_action_button).performClick()
        val tags = listOf("ownership_details_dialog", "Serial_Number_Fragment", "Purchase_Date_Fragment",
            "com.alriria.consumer.app.ui.tooldetail.editToolDialog", "com.alriria.consumer.app.ui.tooldetail.powerUpDialog")
        // Every dialog must be shown before recreate, so the ones found afterwards were restored
        // on the new instance.
        tags.forEach { detail.dialogView(it) }
        controller.recreate()
        val again = controller.get()
        // Kotlin's destructuring on a List supports up to five components, which matches the five
        // tags.
        val (info, serial, date, edit, powerUp) = tags.map { again.dialogView(it) }
        assertEquals(again.getString(R.string.Ownership_Label_OwnershipDetails_Text), info.text(R.id.tv_info_title))
        // After recreation each dialog still holds the tool's values: the existing serial, the
        // stored purchase date, the current name, and a subtitle naming the tool.
        assertEquals("SN-CMCD700C1", serial.findViewById<TextInputLayout>(R.id.serial_number_textbox).editText!!.text.toString())
        assertEquals(Utils.convertUTCtoLocalDate(1700000000000), date.text(R.id.purchase_date_text_box))
        assertEquals("My CMCD700C1", edit.findViewById<TextInputLayout>(R.id.tool_name).editText!!.text.toString())
        assertTrue(powerUp.text(R.id.dialog_subtitle2).contains("My CMCD700C1"))
        // Confirming on the restored power-up dialog must still act on the new activity's view
        // model.
        powerUp.findViewById<View>(R.id.confirm_power_up_button).performClick()
        waitUntil { again.viewModel.tool.consumer!!.isPoweredUp == true }
    }
}
