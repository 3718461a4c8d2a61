package com.alriria.craftsmanclub.ui.usermanuals

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.ui.tooldetail.ToolManualActivity
import com.alriria.craftsmanclub.ui.tooldetail.addTool
import com.alriria.craftsmanclub.ui.tooldetail.forgetFileProviderRoots
import com.alriria.craftsmanclub.ui.tooldetail.sharedUri
import com.alriria.craftsmanclub.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserManualsTest {
    @get:Rule
    val backend = StandInBackend()

    private fun open(model: String): UserManualsActivity {
        forgetFileProviderRoots()
        backend.signIn()
        backend.addTool(model)
        return Robolectric.buildActivity(UserManualsActivity::class.java).setup().get()
    }

    @Test
    fun opensAndSharesManualFromLibrary() {
        val list = open("CMCD700C1")
        val grid = list.findViewById<RecyclerView>(R.id.rv_user_tool_manuals)
        waitUntil { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card_container).performClick()
        // nextStartedActivity removes the recorded intent, so it can be read only once.
        // Robolectric does not launch the next screen by itself, so the manual activity is built
        // from that intent by hand.
        val intent = shadowOf(list).nextStartedActivity
        val manual = Robolectric.buildActivity(ToolManualActivity::class.java, intent).setup().get()
        val file = File(manual.filesDir, "manuals/CMCD700C1/CMCD700C1-tool-manual.pdf")
        waitUntil { manual.viewModel.toolManual.value != null }
        assertEquals(file, manual.viewModel.toolManual.value)
        assertTrue(file.readText().startsWith("%PDF"))
        val uri = manual.sharedUri(R.id.btn_share)
        assertEquals("com.alriria.consumer.app.fileprovider", uri.authority)
        assertEquals(file.readText(), manual.contentResolver.openInputStream(uri)!!.reader().readText())
    }

    @Test
    fun unknownSkuShowsNotFoundState() {
        val list = open("ZZ9999")
        val empty = list.findViewById<View>(R.id.tv_empty_user_manuals)
        waitUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.GONE, list.findViewById<View>(R.id.rv_user_tool_manuals).visibility)
    }
}
