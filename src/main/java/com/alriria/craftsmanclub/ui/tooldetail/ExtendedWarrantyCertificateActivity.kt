/*
 * Shows an extended warranty certificate PDF for a Thing passed in the launch intent and lets the
 * user share it. onCreate injects dependencies and builds the view model from the Thing and
 * filesDir. It then observes three LiveData streams through ExtendedWarrantyObserver with indexes
 * 0 to 2, starts fetchPDF and attaches ExtendedWarrantyClickListener to the back and share
 * buttons. The companion's static functions take the activity explicitly and act on its views.
 * They toggle the spinner and share button, show a styled error Snackbar, load the ready file into
 * the PDF view, or go back or share.
 */
package com.alriria.craftsmanclub.ui.tooldetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.snackbar.Snackbar
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.networking.RestApiCall
import javax.inject.Inject

class ExtendedWarrantyCertificateActivity : AppCompatActivity() {

	@Inject
	lateinit var appPreference: AppPreference
	@Inject
	lateinit var restApiCall: RestApiCall

	lateinit var viewModel: ExtendedWarrantyCertificateViewModel

	override fun onBackPressed() {
		super.onBackPressed()
		// Runs after super so the slide animation applies to the closing transition.
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_extended_warranty_certificate)

		// A missing extra yields null, and the force-unwrap below then throws.
		val ewcThing = intent.getParcelableExtra<Thing>(EWC_THING)

		// Setup viewModel
		(applicationContext as CraftsmanClubApplication).component.inject(this)
		// Injection must come before this, because appPreference and restApiCall are lateinit and
		// reading them earlier throws.
		viewModel = ViewModelProvider(
			this,
			ExtendedWarrantyCertificateViewModelFactory(appPreference, restApiCall, ewcThing!!, filesDir)
		).get(ExtendedWarrantyCertificateViewModel::class.java)
		viewModel.loadingPDF.observe(this, ExtendedWarrantyObserver(this, 0))
		viewModel.showError.observe(this, ExtendedWarrantyObserver(this, 1))
		viewModel.isFileReady.observe(this, ExtendedWarrantyObserver(this, 2))

		// Fetch PDF EWC
		viewModel.fetchPDF()

		findViewById<View>(R.id.btn_back).setOnClickListener(ExtendedWarrantyClickListener(this, 1))
		findViewById<View>(R.id.btn_share).setOnClickListener(ExtendedWarrantyClickListener(this, 0))
	}

	private fun sharePDF() {
		val shareIntent = Intent()
		shareIntent.action = Intent.ACTION_SEND
		// The authority must match the FileProvider declared in the manifest and the one used in
		// onFileReady.
		val uri = FileProvider.getUriForFile(applicationContext, "com.alriria.consumer.app.fileprovider", viewModel.certificateFile)
		// The file is exposed as a content URI rather than a file path. The read-permission flag
		// lets the receiving app open it.
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
		shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
		shareIntent.type = "application/pdf"
		// A null title lets the system chooser use its default heading.
		startActivity(Intent.createChooser(shareIntent, null))
	}

	private fun showError(@StringRes errorString: Int) {
		// Anchored to the container layout and recolored with the error background, white text and
		// a leading exclamation icon.
		val snack = Snackbar.make(findViewById<RelativeLayout>(R.id.container), errorString, Snackbar.LENGTH_SHORT)
		val view = snack.view
		view.setBackgroundColor(ContextCompat.getColor(this, R.color.input_text_layout_box_error_color))
		val snackBarTextView = view.findViewById<TextView>(R.id.snackbar_text)
		snackBarTextView.setTextColor(ContextCompat.getColor(this, R.color.white))
		snackBarTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_exclamation_mark, 0, 0, 0)
		snackBarTextView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.margin_10)
		snack.show()
	}

	companion object {

		/**
		 * Intent extra key under which the launching screen must put the Thing parcelable.
		 */
		const val EWC_THING = "com.alriria.consumer.app.ui.tooldetail.ewc_thing"

		@JvmStatic
		fun onLoadingChanged(activity: ExtendedWarrantyCertificateActivity, loading: Boolean) {
			// Share stays disabled while loading is true, so it cannot act before the file is
			// fetched.
			activity.findViewById<View>(R.id.btn_share).isEnabled = !loading
			if (loading) activity.findViewById<View>(R.id.loading).visibility = View.VISIBLE
			else activity.findViewById<View>(R.id.loading).visibility = View.GONE
		}

		@JvmStatic
		fun onServerError(activity: ExtendedWarrantyCertificateActivity, @StringRes error: Int) {
			activity.showError(error)
		}

		@JvmStatic
		fun onFileReady(activity: ExtendedWarrantyCertificateActivity, ready: Boolean) {
			// A false value does nothing. The URI authority matches the one in sharePDF, so both
			// resolve the same certificateFile.
			if (ready) activity.findViewById<PDFView>(R.id.pdfView)
				.fromUri(FileProvider.getUriForFile(activity.applicationContext, "com.alriria.consumer.app.fileprovider", activity.viewModel.certificateFile))
				.load()
		}

		@JvmStatic
		fun onBackClick(activity: ExtendedWarrantyCertificateActivity, view: View?) {
			activity.onBackPressed()
		}

		@JvmStatic
		fun onShareClick(activity: ExtendedWarrantyCertificateActivity, view: View?) {
			activity.sharePDF()
		}
	}
}
