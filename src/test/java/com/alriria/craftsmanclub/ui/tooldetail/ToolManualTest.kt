/*
 * Checks that the manual screen reuses a PDF already stored under files/manuals/<model>/ for the
 * model it is opened with. The view model must publish that stored file, and the file's text must
 * be unchanged afterwards, even though the intent also carries a backend download URL.
 */
package com.alriria.craftsmanclub.ui.tooldetail

import android.content.Intent
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ToolManualTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun cachedManualIsNotDownloadedAgain() {
        forgetFileProviderRoots()
        backend.signIn()
        val app = RuntimeEnvironment.getApplication()
        val cached = File(app.filesDir, "manuals/CMCD700C1/CMCD700C1-tool-manual.pdf")
        cached.parentFile!!.mkdirs()
        // The final assertion reads this exact text back to show that no download rewrote the
        // file.
        cached.writeText("%PDF-1.4 cached")
        val intent = Intent(app, ToolManualActivity::class.java)
            .putExtra(ToolManualActivity.TOOL_MODEL, "CMCD700C1")
            .putExtra(ToolManualActivity.TOOL_MANUAL_URL, backend.url + "files/manual-CMCD700C1.pdf")
        val activity = Robolectric.buildActivity(ToolManualActivity::class.java, intent).setup().get()
        waitUntil { activity.viewModel.toolManual.value != null }
        assertEquals(cached, activity.viewModel.toolManual.value)
        assertEquals("%PDF-1.4 cached", cached.readText())
    }
}
