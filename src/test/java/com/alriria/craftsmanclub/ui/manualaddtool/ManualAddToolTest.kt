/*
 * Tests the page for adding a tool by hand, opened through the backend's openAddTool helper.
 * choose types into an autocomplete field, waits for suggestions and commits the first one that
 * matches a predicate, as a tap on that row would. The first test picks a brand and a model, adds
 * a serial number, saves, and reads the single stored tool back from the backend. The second test
 * shows which empty fields disable the add button and which errors they raise.
 */
package com.alriria.craftsmanclub.ui.manualaddtool

import android.os.Looper
import android.view.View
import android.view.inputmethod.CompletionInfo
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.model.ProductsItem
import com.alriria.craftsmanclub.ui.activitymain.shownFragment
import com.alriria.craftsmanclub.ui.adapters.CustomAutoCompleteTextView
import com.alriria.craftsmanclub.ui.camerascan.addToolPage
import com.alriria.craftsmanclub.ui.camerascan.demoTools
import com.alriria.craftsmanclub.ui.camerascan.openAddTool
import com.alriria.craftsmanclub.ui.toolbox.ToolboxFragment
import com.alriria.craftsmanclub.waitUntil
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ManualAddToolTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * Runs every task already queued on the main looper without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Types [text] and taps the suggestion that [pick] chooses. */
    private fun CustomAutoCompleteTextView.choose(text: String, pick: (Any) -> Boolean) {
        requestFocus()
        setText(text)
        // Advancing the looper clock by one second lets delayed work, such as the suggestion
        // filtering, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A null adapter counts as zero, so the wait continues until at least one suggestion is
        // present.
        waitUntil { (adapter?.count ?: 0) > 0 }
        // A device opens the filtered list by itself; Robolectric reports the sheet's window as not visible.
        if (!isPopupShowing) showDropDown()
        idle()
        // Commits the index of the first suggestion the predicate accepts; for example, a match in
        // the third row commits position 2. first throws if no suggestion matches.
        onCommitCompletion(CompletionInfo(0, (0 until adapter.count).first { pick(adapter.getItem(it)) }, null))
        idle()
    }

    @Test
    fun toolAddedByHandGoesToTheToolbox() {
        val activity = backend.openAddTool(R.id.add_manually_button)
        val page = activity.addToolPage()!!.requireView()
        // Brand suggestions are plain strings, while model suggestions are ProductsItem objects,
        // which is why each pick lambda tests a different shape.
        page.findViewById<CustomAutoCompleteTextView>(R.id.autocomplete_tool_brand).choose("CRAF") { it == "CRAFTSMAN" }
        page.findViewById<CustomAutoCompleteTextView>(R.id.autocomplete_model_number).choose("CMCD700") { (it as ProductsItem).sku == "CMCD700B" }
        page.findViewById<TextInputLayout>(R.id.serial_number).editText!!.setText("SN-1")
        val add = page.findViewById<View>(R.id.btn_add_to_toolbox)
        assertTrue(add.isEnabled)
        add.performClick()
        // Both conditions are needed: the toolbox must be showing and the add page must be gone
        // from the fragment stack.
        waitUntil { activity.shownFragment() is ToolboxFragment && activity.addToolPage() == null }
        // single fails unless the backend holds exactly one tool for the demo account.
        val tool = backend.demoTools().single()
        // No name was typed, so the display name comes from the chosen catalog product.
        assertEquals("V20 Cordless Drill/Driver (Tool Only)", tool.displayName)
        assertEquals("CRAFTSMAN", tool.manufacturer)
        assertEquals("CMCD700B", tool.modelNumber)
        assertEquals("SN-1", tool.serialNumber)
    }

    @Test
    fun addNeedsBrandModelAndName() {
        val activity = backend.openAddTool(R.id.add_manually_button)
        val page = activity.addToolPage()!!.requireView()
        val brand = page.findViewById<CustomAutoCompleteTextView>(R.id.autocomplete_tool_brand)
        val name = page.findViewById<TextInputLayout>(R.id.tool_name)
        val add = page.findViewById<View>(R.id.btn_add_to_toolbox)
        // Text is typed without choosing any suggestion; with brand, model and name all filled,
        // the button still enables.
        brand.setText("DEWALT")
        page.findViewById<CustomAutoCompleteTextView>(R.id.autocomplete_model_number).setText("DCD999")
        name.editText!!.setText("My drill")
        idle()
        assertTrue(add.isEnabled)
        // Emptying only the name disables the button and shows the name-required error.
        name.editText!!.setText("")
        idle()
        assertFalse(add.isEnabled)
        assertEquals(activity.getString(R.string.msg_tool_name_is_requiered), name.error)
        // Emptying the brand also hides the model-number field and shows the brand error text.
        brand.setText("")
        idle()
        assertFalse(add.isEnabled)
        assertEquals(View.GONE, page.findViewById<View>(R.id.model_number).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_error_message_tool_brand).visibility)
    }
}
