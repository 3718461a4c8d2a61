/*
 * Robolectric tests of adding a tool by scanning, backed by StandInBackend. CameraStandIn shadows
 * BarcodeDetector so each frame yields one QR barcode holding the code last set. scan sets that
 * code and feeds a frame to the scanner page's detector. One test follows a scan through the
 * success page and the date picker into the toolbox, then reads the saved tool back from the
 * server. The other checks that each rejected scan raises the dialog tagged with its error.
 */
package com.alriria.craftsmanclub.ui.camerascan

import android.Manifest
import android.graphics.ImageFormat
import android.graphics.Point
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.datasource.AppPreferenceImpl
import com.alriria.craftsmanclub.model.SearchFilter
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.model.USNBarcodeFormat
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.activitymain.shownFragment
import com.alriria.craftsmanclub.ui.activitymain.signInDemo
import com.alriria.craftsmanclub.ui.toolbox.ToolboxFragment
import com.alriria.craftsmanclub.ui.tooldetail.repo
import com.alriria.craftsmanclub.ui.usnsuccesscan.ScanSuccessFragment
import com.alriria.craftsmanclub.waitUntil
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.nio.ByteBuffer

/** Stands in for the camera and Mobile Vision's on-device detector: each frame shows [code] in its centre. */
@Implements(BarcodeDetector::class)
class CameraStandIn {
    /**
     * Reports the detector as ready, so code that checks isOperational goes on to call detect.
     */
    @Implementation
    fun isOperational() = true

    @Implementation
    fun detect(frame: Frame) = SparseArray<Barcode>().apply {
        // The corners form a 40-pixel square around the frame centre. For the 640 by 480 frames
        // that scan builds, that is (300,220) to (340,260).
        val x = frame.metadata.width / 2
        val y = frame.metadata.height / 2
        put(1, Barcode().apply {
            format = Barcode.QR_CODE
            displayValue = code
            cornerPoints = arrayOf(Point(x - 20, y - 20), Point(x + 20, y - 20), Point(x + 20, y + 20), Point(x - 20, y + 20))
        })
    }

    companion object {
        /**
         * Shared by every shadow instance and assigned only in scan, so each scan must set it
         * before sending its frame.
         */
        var code = ""
    }
}

/** The page the add-tool sheet shows. */
internal fun MainActivity.addToolPage(): Fragment? =
    (supportFragmentManager.findFragmentByTag(MainActivity.ADD_OPTIONS_FRAGMENT_TAG) as DialogFragment?)?.childFragmentManager
        ?.findFragmentById(R.id.nav_host_fragment_add_tool)?.childFragmentManager?.primaryNavigationFragment

/** Signs the demo account in, opens the main screen and the add-tool sheet's [button]. */
internal fun StandInBackend.openAddTool(button: Int): MainActivity {
    signInDemo()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // The wait before the tap is for the sheet's first page; the wait after it is for the page the
    // button leads to.
    activity.showAddToolDialog()
    waitUntil { activity.addToolPage()?.view != null }
    activity.addToolPage()!!.requireView().findViewById<View>(button).performClick()
    waitUntil { activity.addToolPage()?.view != null }
    return activity
}

/** The demo account's tools as the server's search returns them. */
internal fun StandInBackend.demoTools(): List<Thing> = runBlocking { repo().searchThing(SearchFilter(1, 50, null)).data!!.things }

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CameraStandIn::class])
class ScanToolTest {
    @get:Rule
    val backend = StandInBackend()

    private fun openScanner(): MainActivity {
        // The camera permission is granted before the sheet opens, so the scanner page can start
        // its camera without prompting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        return backend.openAddTool(R.id.scan_button)
    }

    /** Shows the camera a frame with [usn]'s QR code. */
    private fun MainActivity.scan(usn: String) {
        // The frame that follows is 640 by 480 NV21 with a zeroed buffer. Two bytes per pixel
        // gives 614400 bytes, more than the 460800 that NV21's 1.5 bytes per pixel needs.
        CameraStandIn.code = usn
        (addToolPage() as CameraScannerFragment).barcodeScanner.detector
            .receiveFrame(Frame.Builder().setImageData(ByteBuffer.allocate(640 * 480 * 2), 640, 480, ImageFormat.NV21).build())
    }

    @Test
    fun scannedToolGoesToTheToolbox() {
        val activity = openScanner()
        activity.scan("https://usn.dewalt.com/?000DCD771BUSAT01012231A100001")
        waitUntil { activity.addToolPage() is ScanSuccessFragment && activity.addToolPage()!!.view != null }
        val page = activity.addToolPage()!!.requireView()
        // Picking the purchase date opens a date picker tagged Calendar. Confirming keeps its
        // default choice, so the test only checks that some date was saved.
        page.findViewById<View>(R.id.tool_purchase_date).performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("Calendar")?.view != null }
        (activity.supportFragmentManager.findFragmentByTag("Calendar") as DialogFragment).requireDialog()
            .findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        page.findViewById<View>(R.id.add_tool_button).performClick()
        waitUntil { activity.shownFragment() is ToolboxFragment && activity.addToolPage() == null }
        val tool = backend.demoTools().single()
        assertEquals("DEWALT 20V MAX Cordless Drill/Driver (Tool Only)", tool.displayName)
        assertEquals("DCD771B", tool.modelNumber)
        assertEquals("A100001", tool.serialNumber)
        assertNotNull(tool.purchaseDate)
    }

    @Test
    fun eachScanErrorHasItsDialog() {
        val craftsman = USNBarcodeFormat(Barcode().apply { displayValue = "https://usn.craftsman.com/?00CMCD700BUSAT02022301C200002" })
        val activity = openScanner()
        // Creates the craftsman tool for this account straight through the repository first, so
        // scanning it again hits the already-exists case.
        runBlocking {
            ThingRepository((activity.addToolPage() as CameraScannerFragment).restApiCall, AppPreferenceImpl(activity), Dispatchers.IO)
                .createThingFromUSN(craftsman)
        }
        // Each scan is paired with the tag of the dialog it must raise. The four scans are a
        // non-usn host, a kit, a repeat of the tool just created, and a tool expected to belong to
        // another account.
        for ((usn, error) in listOf(
            "https://shop.example.com/?00CMCD700BUSAT02022301C200002" to "TOOL_NOT_FOUND",
            "https://usn.dewalt.com/?00DCD771C2USAK01012231K300003" to "KIT_NOT_SUPPORTED",
            craftsman.displayValue!! to "TOOL_ALREADY_EXISTS",
            "https://usn.craftsman.com/?00CMCF800BUSAT02022301C400004" to "TOOL_BELONGS_TO_ANOTHER_ACCOUNT")) {
            activity.scan(usn)
            val dialogs = activity.addToolPage()!!.parentFragmentManager
            waitUntil { dialogs.findFragmentByTag(error)?.view != null }
            dialogs.findFragmentByTag(error)!!.requireView().findViewById<View>(R.id.positive_button).performClick()
            // Waiting for the dialog to close keeps the next scan from being judged against the
            // previous one's dialog.
            waitUntil { dialogs.findFragmentByTag(error) == null }
        }
    }
}
