/*
 * Shows the user's tool manuals in a two-column grid and opens a chosen manual in
 * ToolManualActivity. onCreate injects dependencies, builds the view model through a factory,
 * attaches observers to four LiveData streams and then starts the load with getAllToolsList. The
 * companion extension functions update the screen: the loading indicator, the empty state, the
 * counter and adapter, and an error snackbar. Forward navigation slides in from the right, and the
 * back transition reverses it.
 */
package com.alriria.craftsmanclub.ui.usermanuals

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.ui.adapters.UserManualToolsAdapter
import com.alriria.craftsmanclub.ui.camerascan.view.InfoDialog
import com.alriria.craftsmanclub.ui.tooldetail.ToolManualActivity
import javax.inject.Inject

class UserManualsActivity : AppCompatActivity() {

    /**
     * Set by the application component at the start of onCreate and used only to build the view
     * model factory.
     */
    @Inject
    lateinit var restApiCall: RestApiCall

    @Inject
    lateinit var appPreferences: AppPreference

    private lateinit var userManualsViewModel: UserManualsActivityViewModel

    /**
     * Called by the adapter's click callback with a pair of model (which may be null) and manual
     * URL.
     */
    private fun processClickedItem(toolInfo: Pair<String?, String>) {
        val intent = Intent(this, ToolManualActivity::class.java)
        // These literal keys are the only link to ToolManualActivity, so they must match the keys
        // that activity reads.
        intent.putExtra("com.alriria.consumer.app.ui.tooldetail.tool_model", toolInfo.first)
        intent.putExtra("com.alriria.consumer.app.ui.tooldetail.tool_manual_url", toolInfo.second)
        startActivity(intent)
        // Must run right after startActivity so the slide replaces the default transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun showError(errorString: String) {
        // Assumes the layout has a ConstraintLayout with id container to anchor the snackbar.
        val snackbar = Snackbar.make(this.findViewById<ConstraintLayout>(R.id.container), errorString, Snackbar.LENGTH_SHORT)
        val sbView = snackbar.view
        sbView.setBackgroundColor(ContextCompat.getColor(this, R.color.input_text_layout_box_error_color))
        // snackbar_text is the Material snackbar's message view; the icon and colours are applied
        // to it.
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(this, R.color.white))
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_exclamation_mark, 0, 0, 0)
        textView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.margin_10)
        snackbar.show()
    }

    /**
     * Plays the mirror image of the forward slide used in processClickedItem.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (this.applicationContext as CraftsmanClubApplication).component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_manuals)
        findViewById<RecyclerView>(R.id.rv_user_tool_manuals).layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)

        val viewModelFactory = UserManualsActivityViewModelFactory(appPreferences, restApiCall, this.baseContext)

        userManualsViewModel = ViewModelProvider(this, viewModelFactory).get(UserManualsActivityViewModel::class.java)

        // LiveData.observe ties each observer to this activity's lifecycle, so updates stop once
        // it is destroyed.
        userManualsViewModel.isLoadingObservable.observe(this, UserManualsObserver(this, 0))
        userManualsViewModel.isEmptyListObservable.observe(this, UserManualsObserver(this, 1))
        userManualsViewModel.userManualsList.observe(this, UserManualsObserver(this, 2))
        userManualsViewModel.errorObservable.observe(this, UserManualsObserver(this, 3))
        // Observers are attached before the load starts.
        userManualsViewModel.getAllToolsList()

        findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener(UserManualsClickListener(this, 0))
        findViewById<AppCompatImageButton>(R.id.btn_info).setOnClickListener(UserManualsClickListener(this, 1))

    }

    companion object {
        @JvmStatic
        fun UserManualsActivity.onLoadingChanged(isLoading: Boolean) {
            if (isLoading) {
                this.findViewById<View>(R.id.loading).visibility = View.VISIBLE
            } else {
                this.findViewById<View>(R.id.loading).visibility = View.GONE
            }
        }

        @JvmStatic
        fun UserManualsActivity.onListEmptyChanged(isEmpty: Boolean) {
            if (isEmpty) {
                this.findViewById<TextView>(R.id.tv_empty_user_manuals).visibility = View.VISIBLE
                this.findViewById<TextView>(R.id.tv_user_manuals_counter).visibility = View.VISIBLE
                this.findViewById<RecyclerView>(R.id.rv_user_tool_manuals).visibility = View.GONE
                this.findViewById<TextView>(R.id.tv_user_manuals_counter).text = this.getString(R.string.your_user_manuals, "0")
            }
        }

        @JvmStatic
        fun UserManualsActivity.onListChanged(manualsList: List<UserManualsActivityViewModel.UserManualToolResponse>) {
            this.findViewById<TextView>(R.id.tv_user_manuals_counter).visibility = View.VISIBLE
            this.findViewById<TextView>(R.id.tv_user_manuals_counter).text = this.getString(R.string.your_user_manuals, manualsList.size.toString())
            this.findViewById<RecyclerView>(R.id.rv_user_tool_manuals).adapter =
                UserManualToolsAdapter(manualsList, this.baseContext) { selectedItem ->
                    processClickedItem(selectedItem)
                }
        }

        @JvmStatic
        fun UserManualsActivity.onServerError(error: String) {
            // The error argument is not shown. The user always sees the fixed server-communication
            // message in the red snackbar.
            this.showError(this.getString(R.string.Common_Alert_Error_ServerCommunication_Text))
        }

        @JvmStatic
        fun UserManualsActivity.onBackClick(view: View) {
            // Goes through onBackPressed so the reverse slide animation plays.
            this.onBackPressed()
        }

        @JvmStatic
        fun UserManualsActivity.onInfoClick(view: View) {
            // The tag lets the fragment manager identify this dialog instance.
            InfoDialog.newInstance(this.getString(R.string.user_manuals), this.getString(R.string.manuals_popup_info_text))
                .show(supportFragmentManager, "user_manuals_info_dialog")
        }
    }
}
