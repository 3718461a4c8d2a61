/*
 * Shows the delete-account confirmation as a bottom sheet that opens full height, fully expanded
 * and not draggable. When the dialog is shown, onDialogShow stores the sheet's
 * BottomSheetBehavior, which the close and cancel callbacks later use to hide the sheet. The body
 * is a bundled HTML page in a WebView, which reads the signed-in email through a JavaScript bridge
 * named Android. A confirmation checkbox switches the delete button on and off. Dependencies are
 * injected in onCreateView, before onViewCreated reads the stored credentials.
 */
package com.alriria.craftsmanclub.ui.settings

import android.widget.CompoundButton
import com.alriria.craftsmanclub.ui.login.LoginCheckedChangeListener
import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.datasource.AppPreference
import javax.inject.Inject

class DeleteAccountBottomSheetFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var appPreferences: AppPreference

    /**
     * Stays null until the dialog has been shown and the sheet view was found; until then the hide
     * callbacks' safe calls do nothing.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Makes the internal sheet view fill its parent; the params are assigned back so the new
     * height is applied.
     */
    private fun setupFullHeight(sheetInternal: View) {
        val layoutParams = sheetInternal.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        sheetInternal.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog, so the custom theme is set
        // here.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Sizing and expanding are left to a show listener, which runs when the dialog is
        // displayed and can look up its design_bottom_sheet view.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(dialogs.DialogShowListener(this))
        return dialog
    }

    /**
     * Injection happens here so that appPreferences is already set when onViewCreated reads it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity?.applicationContext as CraftsmanClubApplication).component.inject(this)

        return inflater.inflate(
            R.layout.bottom_sheet_delete_account,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val credentials = appPreferences.credentials
        // If credentials, data, account or email is null, the result is an empty string, so the
        // page always gets a non-null value.
        val userAccount = credentials?.data?.account?.email.orEmpty()

        view.findViewById<ImageButton>(R.id.btn_close_banner_delete_account)
            .setOnClickListener(DeleteAccountClickListener(this, 0))

        view.findViewById<TextView>(R.id.tv_cancel)
            .setOnClickListener(DeleteAccountClickListener(this, 1))


        // Scrolling is enabled on the WebView so that long page content can be scrolled inside the
        // sheet.
        val webView = view.findViewById<WebView>(R.id.webv_delete_account);
        webView.isVerticalScrollBarEnabled = true
        webView.isNestedScrollingEnabled = true
        webView.settings.javaScriptEnabled = true
        // JavaScript is turned on first so the bundled page can call getUserEmail on the bridge
        // registered here.
        webView.addJavascriptInterface(JavaScriptUserAccountInterface(userAccount), "Android")
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The page is loaded from the app's bundled assets, not from the network.
        webView.loadUrl("file:///android_asset/deleteAccount.html")


        (this.view?.findViewById<TextView>(R.id.tv_confirm) as TextView)
            .text = HtmlCompat.fromHtml(getString(R.string.delete_account_confirm), HtmlCompat.FROM_HTML_MODE_LEGACY)
        (this.view?.findViewById<CheckBox>(R.id.check_box_confirm_delete) as CheckBox)
            .setOnCheckedChangeListener(LoginCheckedChangeListener(this))
    }

    /**
     * Holds the email captured when the view was created; later changes to the stored credentials
     * do not reach this object.
     */
    class JavaScriptUserAccountInterface(userEmail: String) {
        private val userAccount: String = userEmail

        /**
         * Only methods with this annotation can be called from page JavaScript.
         */
        @JavascriptInterface
        fun getUserEmail(): String {
            return userAccount
        }
    }

    companion object {
        @JvmStatic
        fun DeleteAccountBottomSheetFragment.onDialogShow(dialogInterface: android.content.DialogInterface) {
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (sheetInternal != null) {
                mBottomSheetBehavior = BottomSheetBehavior.from(sheetInternal)
                setupFullHeight(sheetInternal)
                // Expanding the sheet and then disabling dragging keeps the full-height sheet from
                // being pulled down by a swipe.
                mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                mBottomSheetBehavior?.isDraggable = false
            }
        }

        @JvmStatic
        fun DeleteAccountBottomSheetFragment.onCloseBannerClick(view: View) {
            // Hides the sheet through its stored behavior; this does nothing if the dialog was
            // never shown.
            mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }

        /**
         * Same effect as the close-banner callback: the sheet is hidden through the stored
         * behavior, or nothing happens if it is null.
         */
        @JvmStatic
        fun DeleteAccountBottomSheetFragment.onCancelClick(view: View) {
            mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }

        /**
         * The delete button is enabled exactly while the box is checked, so ticking and then
         * unticking it disables the button again.
         */
        @JvmStatic
        fun DeleteAccountBottomSheetFragment.onConfirmCheckChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            (this.view?.findViewById<AppCompatButton>(R.id.btn_delete_account) as AppCompatButton)
                .isEnabled = isChecked
        }
    }
}
