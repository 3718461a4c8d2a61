/*
 * Shows a tool's PDF manual and lets the user share it. onCreate injects dependencies and reads
 * the model and manual URL from the launching intent. It then builds a ToolManualViewModel through
 * its factory, starts the fetch, and observes the loading flag and the manual file. When a
 * non-null file arrives, onFileLoaded stores it in toolManualPdf and renders it through a
 * FileProvider URI. sharePDF sends the same file through a chooser.
 */
package com.alriria.craftsmanclub.ui.tooldetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.github.barteksc.pdfviewer.PDFView
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import java.io.File
import javax.inject.Inject

/**
 * [ToolManualActivity] shows the PDF manual of a tool
 */
class ToolManualActivity : AppCompatActivity() {

    @Inject
    lateinit var appPreference: AppPreference
    @Inject
    lateinit var restApiCall: RestApiCall
    lateinit var viewModel: ToolManualViewModel

    /**
     * Set only by onFileLoaded with a non-null file; showToolPDFManual and sharePDF both read it.
     */
    private lateinit var toolManualPdf: File

    private fun sharePDF() {
        // Nothing to share until the manual has been loaded
        if (!::toolManualPdf.isInitialized) return
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                applicationContext,
                "com.alriria.consumer.app.fileprovider",
                toolManualPdf
            )
        )
        // Lets the app that receives the intent read the content URI without holding storage
        // permissions of its own.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.type = "application/pdf"
        startActivity(Intent.createChooser(shareIntent, null))
    }

    private fun showToolPDFManual() {
        findViewById<PDFView>(R.id.pdfView).fromUri(
            FileProvider.getUriForFile(
                applicationContext,
                "com.alriria.craftsmanclub.fileprovider",
                toolManualPdf
            )
        ).load()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the slide animations replace the default transition of the finishing
        // activity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        (applicationContext as CraftsmanClubApplication).component.inject(this)
        // Injection comes first so appPreference and restApiCall are set before the factory below
        // reads them.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tool_manual)

        // Either extra may be absent and thus null; both go to the factory unchanged, and the
        // model also becomes the header title.
        val model = intent.getStringExtra(TOOL_MODEL)
        val url = intent.getStringExtra(TOOL_MANUAL_URL)


        val factory =
            ToolManualViewModelFactory(appPreference, restApiCall, model, url, baseContext)
        viewModel = ViewModelProvider(this, factory).get(ToolManualViewModel::class.java)
        // Runs on every onCreate, so the lookup repeats after a configuration change even though
        // the provider returns the same ViewModel. Observing after the call loses nothing, since
        // LiveData delivers its latest value once the observer becomes active.
        viewModel.getManual()

        viewModel.isLoadingObservable.observe(this, ToolManualObserver(this, 0))
        viewModel.toolManual.observe(this, ToolManualObserver(this, 1))

        //Header
        findViewById<TextView>(R.id.header_title).text = model
        findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener(ToolManualClickListener(this, 0))
        findViewById<AppCompatImageButton>(R.id.btn_share).setOnClickListener(ToolManualClickListener(this, 1))
    }

    companion object {
        const val TOOL_MODEL = "com.alriria.consumer.app.ui.tooldetail.tool_model"
        const val TOOL_MANUAL_URL = "com.alriria.consumer.app.ui.tooldetail.tool_manual_url"

        @JvmStatic
        fun ToolManualActivity.onLoadingChanged(isLoading: Boolean) {
            if (isLoading) {

                findViewById<View>(R.id.loading).visibility = View.VISIBLE
            } else {

                findViewById<View>(R.id.loading).visibility = View.GONE
            }
        }

        @JvmStatic
        fun ToolManualActivity.onFileLoaded(pdf: File?) {
            // A null result is ignored, so toolManualPdf stays unset and sharing remains a no-op.
            pdf?.let {
                toolManualPdf = pdf
                showToolPDFManual()
            }
        }

        @JvmStatic
        fun ToolManualActivity.onBackClick(view: View) {
            onBackPressed()
        }

        @JvmStatic
        fun ToolManualActivity.onShareClick(view: View) {
            sharePDF()
        }
    }
}
