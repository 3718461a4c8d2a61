/*
 * Holds tool helpers shared with other test classes and tests the extended warranty certificate
 * screen. addTool creates a tool through ThingRepository, optionally powers it up, and returns it
 * as the search lists it. sharedUri clicks a share control and unpacks the PDF URI from the
 * chooser intent. One test shows that a tool that was never powered up yields the certificate
 * error and ends loading. The other waits for a powered-up tool's certificate file, then checks
 * that the shared URI reads back the same content.
 */
package com.alriria.craftsmanclub.ui.tooldetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.model.SearchFilter
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Adds a tool of [model] to the signed-in account through the app's ThingRepository, powered up if asked. */
internal fun StandInBackend.addTool(model: String, brand: String = "CRAFTSMAN", powerUp: Boolean = false): Thing = runBlocking {
    val repo = repo()
    // The display name and serial number come from the model, so CMCD700C1 gives My CMCD700C1 and
    // SN-CMCD700C1. ToolDetailTest expects the purchaseDate 1700000000 to display as the date of
    // 1700000000000 ms, so the value counts seconds.
    val id = repo.createThing(Thing(null, null, "My $model", brand, "SN-$model", null, null, null, null, null, null, null, null, null, null, null,
        model, null, null, null, null, null, null, purchaseDate = "1700000000")).data!!.data.thingId
    // Power-up comes after creation because it needs the id the backend assigned.
    if (powerUp) repo.powerUpTool(id!!)
    // The tool is read back through a search of up to 500 tools, so the returned Thing carries
    // what the server stored, including power-up state. first throws if the new id is not listed.
    repo.searchThing(SearchFilter(1, 500, null)).data!!.things.first { it.thingId == id }
}

/** FileProvider keeps its roots in a static cache, but each test has its own files dir. */
internal fun forgetFileProviderRoots() = ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()

/** Clicks [id] and returns the content URI of the PDF the share chooser carries. */
internal fun Activity.sharedUri(id: Int): Uri {
    findViewById<android.view.View>(id).performClick()
    val chooser = shadowOf(this).nextStartedActivity
    // The chooser wraps the real send intent in EXTRA_INTENT. That inner intent must have the PDF
    // type, and its stream extra holds the content URI.
    val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    assertEquals("application/pdf", send.type)
    return send.getParcelableExtra(Intent.EXTRA_STREAM)!!
}

@RunWith(RobolectricTestRunner::class)
class ExtendedWarrantyCertificateTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun aToolWithoutPowerUpShowsTheErrorAndStopsLoading() {
        backend.signIn()
        val thing = backend.addTool("CMCD700C1")
        val intent = Intent(RuntimeEnvironment.getApplication(), ExtendedWarrantyCertificateActivity::class.java)
            .putExtra(ExtendedWarrantyCertificateActivity.EWC_THING, thing)
        val activity = Robolectric.buildActivity(ExtendedWarrantyCertificateActivity::class.java, intent).setup().get()
        waitUntil { activity.viewModel.showError.value != null }
        // showError holds a string resource id. loadingPDF must be false, not null, once the error
        // is shown.
        assertEquals(R.string.Certificate_Error_Text, activity.viewModel.showError.value)
        assertEquals(false, activity.viewModel.loadingPDF.value)
    }

    @Test
    fun showsAndSharesCertificateOfPoweredUpTool() {
        // Cleared first so that the FileProvider works out its roots from this test's files dir.
        forgetFileProviderRoots()
        backend.signIn()
        val thing = backend.addTool("CMCD700C1", powerUp = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), ExtendedWarrantyCertificateActivity::class.java)
            .putExtra(ExtendedWarrantyCertificateActivity.EWC_THING, thing)
        val activity = Robolectric.buildActivity(ExtendedWarrantyCertificateActivity::class.java, intent).setup().get()
        // The certificate is expected under filesDir at certificates, then the tool's id, then
        // warranty-certificate.pdf.
        val file = File(activity.filesDir, "certificates/${thing.thingId}/warranty-certificate.pdf")
        waitUntil { activity.viewModel.isFileReady.value == true }
        assertTrue(file.readText().startsWith("%PDF"))
        val uri = activity.sharedUri(R.id.btn_share)
        assertEquals("com.alriria.consumer.app.fileprovider", uri.authority)
        // Reading through the content resolver must return the file's text, which shows that the
        // URI maps back to that file.
        assertEquals(file.readText(), activity.contentResolver.openInputStream(uri)!!.reader().readText())
    }
}
