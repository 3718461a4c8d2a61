/*
 * Hosts the signed-in main screen: it applies the account's brand theme, wires a bottom navigation
 * bar and a side drawer to a single navigation controller, and overlays a tutorial fragment when
 * asked. onCreate reads the stored account once into accountInfo, which the theme and the drawer
 * header both use. Drawer links, the settings screen and activity results reach the companion's
 * extension functions, which share the activity's state. The bottom bar's add item opens a dialog
 * instead of navigating. A successful add comes back through onToolAddedSuccessfully, which
 * switches to the toolbox tab and tells its fragment.
 */
package com.alriria.craftsmanclub.ui.activitymain

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.alriria.craftsmanclub.BaseActivity
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.Account
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.theme.ThemeManager
import com.alriria.craftsmanclub.theme.ThemeUtils
import com.alriria.craftsmanclub.ui.addtool.AddMenuBottomSheetDialogFragment
import com.alriria.craftsmanclub.ui.settings.SettingsActivity
import com.alriria.craftsmanclub.ui.signinup.SignInUpActivity
import com.alriria.craftsmanclub.ui.toolbox.ToolboxFragment
import com.alriria.craftsmanclub.ui.tutorial.TutorialFragment
import com.alriria.craftsmanclub.utils.Utils
import javax.inject.Inject

/**
 * Also implements the drawer's item-selected callback, but onNavigationItemSelected always returns
 * false and performs no navigation.
 */
class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    private lateinit var bottomNavigationConfiguration: AppBarConfiguration
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var tutorialFragment: TutorialFragment
    /**
     * Created in onCreate through a factory that receives the injected preferences and API client.
     */
    private lateinit var viewModel: MainActivityViewModel
    /**
     * Read once from stored credentials in onCreate; null when no credentials or account are
     * stored, and every use reads it with safe calls.
     */
    private var accountInfo: Account? = null

    private lateinit var mDrawerToggle: ActionBarDrawerToggle
    private lateinit var drawerLayout: DrawerLayout
    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    var resultLauncherGoToPerks: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultCallback(this, 0))
    /**
     * Launched by onSettingsClicked.
     */
    private var resultLauncherChangeBrand: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultCallback(this, 1))
    lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Lets a single outside object receive permission results, which onRequestPermissionsResult
     * forwards after calling super.
     */
    interface OnPermissionResult {
        fun processResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    }
    /**
     * Results are dropped while this is null, and setting a new listener replaces the previous
     * one.
     */
    var permissionResultListener: OnPermissionResult? = null

    /**
     * The result keys and values below are shared with the screens this activity launches and with
     * the toolbox fragment's arguments.
     */
    companion object {
        const val GO_TO_PERKS = "GoToPerks"
        const val SHOW_TUTORIAL = "SHOW_TUTORIAL"
        const val BRAND_CHANGED = "BRAND_CHANGED"
        const val TOOL_ADDED = "TOOL_ADDED"
        const val TOOL_IS_COMPLETED = "TOOL_IS_COMPLETED"
        const val RESULT = "result"
        const val ADD_OPTIONS_FRAGMENT_TAG = "add_menu_fragment"

        @JvmStatic
        fun MainActivity.onHamburgerClicked(it: View?) {
            openNavigationalDrawer()
        }

        @JvmStatic
        fun MainActivity.onTermsClicked(it: View?) {
            analytics.logEvent(AnalyticsConstants.Events.hm_terms, null)
            // ACTION_VIEW with a web address hands the page to whatever app handles links, usually
            // a browser.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.vendor.example/terms-of-use")
                )
            )
        }

        @JvmStatic
        fun MainActivity.onPrivacyClicked(it: View?) {
            analytics.logEvent(AnalyticsConstants.Events.hm_privacy, null)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.vendor.example/privacy-policy")
                )
            )
        }

        @JvmStatic
        fun MainActivity.onEmailUsClicked(it: View?) {
            analytics.logEvent(AnalyticsConstants.Events.hm_email_us, null)
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
            // recipient is set as an array because EXTRA_EMAIL expects String[].
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse("mailto:")
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.email_contact)))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject))
            startActivity(emailIntent)
        }

        @JvmStatic
        fun MainActivity.onSignOutClicked(it: View?) {
            analytics.logEvent(AnalyticsConstants.Events.hm_sign_out, null)
            signOut()
        }

        @JvmStatic
        fun MainActivity.onFaqClicked(it: View?) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://support.vendor.example/hc/en-us/categories/360002369718-FAQs")
                )
            )
        }

        @JvmStatic
        fun MainActivity.onSettingsClicked(it: View?) {
            val settingsIntent = Intent(this, SettingsActivity::class.java)
            // Launched through the brand-change launcher so the settings result can relaunch or
            // restyle this activity.
            resultLauncherChangeBrand.launch(settingsIntent)
            // Called right after launching so the slide animation applies to this transition.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        @JvmStatic
        fun MainActivity.onPerksResult(result: ActivityResult) {
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // A missing extra becomes an empty string, which matches no branch, so nothing
                    // happens.
                    val goToPerks = data.getStringExtra(RESULT) ?: ""
                    when (goToPerks) {
                        GO_TO_PERKS -> {
                            // Only changes the selected tab; the bar's item-selected listener then
                            // performs the navigation.
                            navigateToPerks()
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun MainActivity.onBrandChangeResult(result: ActivityResult) {
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val isBrandChanged = data.getBooleanExtra(BRAND_CHANGED, false)
                    val showTutorial = data.getBooleanExtra(SHOW_TUTORIAL, false)
                    // Four cases: both flags true relaunches a fresh MainActivity that shows the
                    // tutorial; only brandChanged relaunches with the old intent; only
                    // showTutorial keeps this activity and overlays the tutorial; both false does
                    // nothing.
                    if (isBrandChanged && showTutorial) {
                        // finish before startActivity still lets the new instance start, and it
                        // inflates with the newly stored brand theme in its own onCreate.
                        finish()
                        val intent = Intent(this, MainActivity::class.java)
                        intent.putExtra(SHOW_TUTORIAL, showTutorial)
                        startActivity(intent)
                    } else if (isBrandChanged && !showTutorial) {
                        finish()
                        // Relaunches with the intent this activity was started with, so the extras it
                        // carried, apart from SHOW_TUTORIAL, are sent again.
                        intent.removeExtra(SHOW_TUTORIAL)
                        startActivity(intent)
                    } else if (!isBrandChanged && showTutorial) {
                        // The drawer is closed first so the tutorial overlay is not hidden behind
                        // it.
                        closeNavigationalDrawer()
                        showTutorial(showTutorial)
                    }
                }
            }
        }

        @JvmStatic
        fun MainActivity.onFirstLoginChanged(isFirstTime: Boolean) {
            showTutorial(isFirstTime)
        }
    }

    @Inject
    lateinit var appPreferences: AppPreference

    @Inject
    lateinit var restApiCall: RestApiCall

    @Inject
    lateinit var analytics: AnalyticsApi

    @Inject
    lateinit var themeManager: ThemeManager

    private fun closeNavigationalDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun hideTutorialContainer() {
        findViewById<FrameLayout>(R.id.tutorial_container).visibility = View.GONE
    }

    /**
     * Produces the drawer's version text as "versionName (versionCode)" through a format string,
     * using the long version code so it is correct on newer platforms; if the package lookup
     * fails, "0.0" is shown instead.
     */
    private fun getAppInfo(): String {
        val info = try {
            val packageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            this.getString(
                R.string.nav_menu_app_version,
                packageInfo.versionName + " (" + PackageInfoCompat.getLongVersionCode(packageInfo) + ")"
            )
        } catch (exc: PackageManager.NameNotFoundException) {
            exc.printStackTrace()
            this.getString(R.string.nav_menu_app_version, "0.0")
        }
        return info
    }

    private fun getBottomNavItemListener(navController: NavController): NavigationBarView.OnItemSelectedListener {
        return NavigationBarView.OnItemSelectedListener{ menuItem ->
            onBottomNavItemSelected(navController, menuItem)
        }
    }

    /**
     * Returning true tells the bar to mark the item selected; the add item returns false, so it
     * never becomes the highlighted tab and never navigates.
     */
    private fun onBottomNavItemSelected(navController: NavController, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bottom_nav_add -> {
                return false
            }

            R.id.bottom_nav_shopify -> {
                // The shop screen uses the container without a top margin
                val params = findViewById<RelativeLayout>(R.id.main_nav_container).layoutParams as CoordinatorLayout.LayoutParams
                params.marginStart = 0
                params.topMargin = 0
                params.marginEnd = 0
                params.bottomMargin = 0
                navController.navigate(R.id.bottom_nav_shopify)
            }
            else -> {
                val params = findViewById<RelativeLayout>(R.id.main_nav_container).layoutParams as CoordinatorLayout.LayoutParams
                // Every tab other than the shop restores the top margin from the dimension
                // resource, undoing the zero margin the shop tab set.
                val topMargin = resources.getDimension(R.dimen.main_nav_container_top_margin).toInt()
                params.marginStart = 0
                params.topMargin = topMargin
                params.marginEnd = 0
                params.bottomMargin = 0
                if (item.itemId == R.id.bottom_nav_home) {
                    analytics.logEvent(AnalyticsConstants.Events.nav_home)
                }
                // Item ids double as destination ids in the navigation graph, so each tab id must
                // exist there or navigate throws.
                navController.navigate(item.itemId)
            }
        }
        return true
    }

    /**
     * Installed as the reselect listener so that tapping the current tab again does nothing.
     */
    private fun onNoOpItemSelected(item: MenuItem) {
        // NO OP
    }

    private fun getDrawerListener(): DrawerLayout.DrawerListener {
        return object : DrawerLayout.DrawerListener{
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {
                // Logs each time the drawer finishes opening, whether it was opened by swipe or by
                // code.
                analytics.logEvent(AnalyticsConstants.Events.hamburger_menu, null)
            }

            override fun onDrawerClosed(drawerView: View) {}

            override fun onDrawerStateChanged(newState: Int) {}
        }
    }

    private fun initDrawerLayout() {
        // String templates turn a null account or name into the text "null", so with no account
        // the header reads "null null".
        val fullName = "${accountInfo?.firstName} ${accountInfo?.lastName}"
        // The header is the NavigationView's first header view, index 0, so the layout must
        // declare one.
        findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
            .findViewById<TextView>(R.id.nav_header_user_name).text = fullName

        findViewById<TextView>(R.id.TOU).setOnClickListener(MainActivityOnClickListener(this, 1))
        findViewById<TextView>(R.id.PP).setOnClickListener(MainActivityOnClickListener(this, 2))
        findViewById<TextView>(R.id.menu_opt_emailus).setOnClickListener(MainActivityOnClickListener(this, 3))
        // The version label is filled in here, once per onCreate.
        findViewById<TextView>(R.id.app_version).text = getAppInfo()

        findViewById<RelativeLayout>(R.id.sign_out_button).setOnClickListener(MainActivityOnClickListener(this, 4))
        findViewById<TextView>(R.id.menu_opt_faq).setOnClickListener(MainActivityOnClickListener(this, 5))
        findViewById<TextView>(R.id.menu_opt_settings).setOnClickListener(MainActivityOnClickListener(this, 6))
    }

    /**
     * Always returns true, consuming every touch on the add item, so the bar never sees a normal
     * tap; on ACTION_UP it calls performClick for accessibility and then opens the add dialog.
     */
    private fun onAddToolTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            view.performClick()
            showAddToolDialog()
        }
        return true
    }
    private fun openNavigationalDrawer() {
        // Opens from the start edge with animation.
        drawerLayout.openDrawer(GravityCompat.START, true)
        analytics.logEvent(AnalyticsConstants.Events.hamburger_menu, null)
    }

    @Synchronized
    private fun addToolTouchListener(): View.OnTouchListener {
        // Each call builds a new listener that routes touches to onAddToolTouch.
        return View.OnTouchListener { view, event ->
            onAddToolTouch(view, event)
        }
    }

    /**
     * A false argument does nothing, and does not hide a tutorial already shown. Each true call
     * creates a new TutorialFragment and replaces whatever fills the container, so
     * tutorialFragment always refers to the latest one.
     */
    private fun showTutorial(showTutorial: Boolean) {
        if (showTutorial) {
            tutorialFragment = TutorialFragment()
            findViewById<FrameLayout>(R.id.tutorial_container).visibility =
                View.VISIBLE
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.tutorial_container, tutorialFragment, "TutorialFragment")
                .commit()
        }
    }

    /**
     * Clears the session, resets the theme to the default "toolbox" brand, and removes the topic
     * subscription onCreate adds; the sign-in screen is started before finishing so the task keeps
     * a visible screen.
     */
    private fun signOut() {
        appPreferences.clearSessionData()
        themeManager.setTheme("toolbox")
        setTheme(ThemeUtils.getBrandTheme(themeManager))
        FirebaseMessaging.getInstance().unsubscribeFromTopic("scratch-and-win")
        startActivity(Intent(this, SignInUpActivity::class.java))
        finish()
    }

    /**
     * Requires that showTutorial(true) ran earlier in this instance; otherwise tutorialFragment is
     * uninitialized and reading it throws.
     */
    fun closeTutorial() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.fade_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.fade_out
        )
        transaction.remove(tutorialFragment).commit()
        // The container is hidden only after 400 ms so the fade-out can play first; hiding it at
        // once would cut the animation.
        Handler(Looper.getMainLooper()).postDelayed(::hideTutorialContainer, 400L)
    }

    /**
     * Selects the tools tab, navigates there with args, then forces the pending fragment
     * transactions to run so primaryNavigationFragment is the new destination before it is read.
     */
    fun goToToolBox(args: Bundle = Bundle()) {
        val navController =
            findNavController(R.id.nav_host_fragment)
        bottomNavigationView.selectedItemId = R.id.bottom_nav_tools
        navController.navigate(R.id.bottom_nav_tools, args)
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navHostFragment = fragment as NavHostFragment
        navHostFragment.childFragmentManager.executePendingTransactions()
        val childFragment: Fragment? = navHostFragment
            .childFragmentManager.primaryNavigationFragment
        (childFragment as ToolboxFragment).onNewToolAdded()
    }

    fun navigateToPerks() {
        bottomNavigationView.selectedItemId = R.id.bottom_nav_perks
    }

    fun navigateToShop() {
        bottomNavigationView.selectedItemId = R.id.bottom_nav_shopify
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as CraftsmanClubApplication).component.inject(this)
        super.onCreate(savedInstanceState)

        accountInfo = appPreferences.credentials?.data?.account

        // With no account or no brand, the default "toolbox" brand is used.
        val brand = accountInfo?.brand ?: "toolbox"
        themeManager.setTheme(brand)
        // The theme must be set before setContentView so the layout inflates with the brand's
        // styles.
        setTheme(ThemeUtils.getBrandTheme(themeManager))

        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.consumer_toolbar))
        supportActionBar?.title = ""

        val mainActivityViewModelFactory = MainActivityViewModelFactory(appPreferences, restApiCall)
        viewModel = ViewModelProvider(this, mainActivityViewModelFactory)[MainActivityViewModel::class.java]

        // The tutorial can come from the launch intent (for example after a brand change) or from
        // the first-login check the view model reports through the observer below.
        showTutorial(intent.getBooleanExtra(SHOW_TUTORIAL, false))
        viewModel.isFirstLogin.observe(this, DelegatingBooleanObserver(this))
        // The first-login check runs only when an email is stored.
        accountInfo?.email?.let {
            viewModel.firstLogin(it)
        }

        drawerLayout = findViewById(R.id.drawer_layout)
        mDrawerToggle = ActionBarDrawerToggle(
            this, drawerLayout, findViewById(R.id.consumer_toolbar),
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(mDrawerToggle)
        // syncState aligns the toggle with the drawer's current open state; the toolbar indicator
        // is then switched off and a separate hamburger icon view gets its own click listener.
        mDrawerToggle.syncState()
        mDrawerToggle.isDrawerIndicatorEnabled = false
        drawerLayout.addDrawerListener(getDrawerListener())
        findViewById<ImageView>(R.id.hamburger_icon).setOnClickListener(MainActivityOnClickListener(this, 0))

        val navView: NavigationView = findViewById(R.id.nav_view)
        val navController =
            findNavController(R.id.nav_host_fragment)
        // The graph is set explicitly here before the bar and drawer are tied to this controller.
        navController.setGraph(R.navigation.mobile_navigation)

        bottomNavigationView = findViewById(R.id.bottom_navigation)
        bottomNavigationConfiguration = AppBarConfiguration.Builder(
            R.id.bottom_nav_home,
            R.id.bottom_nav_tools,
            R.id.bottom_nav_shopify,
            R.id.bottom_nav_perks,
            R.id.bottom_nav_add
        ).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                false
            }
            .build()
        // setupWithNavController installs its own item listener, which the
        // setOnItemSelectedListener call below replaces, so tab taps navigate through
        // onBottomNavItemSelected.
        bottomNavigationView.setupWithNavController(navController)
        bottomNavigationView.itemIconTintList = null

        // The touch listener on the add item sits ahead of selection, so that item opens the
        // dialog and never navigates.
        bottomNavigationView
            .setItemOnTouchListener(R.id.bottom_nav_add, addToolTouchListener())

        bottomNavigationView
            .setOnItemSelectedListener(getBottomNavItemListener(navController))
        bottomNavigationView
            .setOnItemReselectedListener(::onNoOpItemSelected)

        // Resize the icon of the last (add) item
        val bottomNavigationMenuView: BottomNavigationMenuView = (bottomNavigationView
            .getChildAt(0) as BottomNavigationMenuView)
        val addMenuItemView: View = bottomNavigationMenuView
            .getChildAt(bottomNavigationMenuView.childCount - 1)
        // The add icon gets a fixed 44 dp square, converted to pixels for the current screen, and
        // is centered in its item view.
        val addIconSizePx =
            Utils.dpToPx(resources, 44)
        val layoutParams = FrameLayout.LayoutParams(
            addIconSizePx,
            addIconSizePx
        )
        layoutParams.gravity = Gravity.CENTER
        // Looks up the icon inside the item view by the Material library's own view id.
        val addMenuIconItem: ImageView = addMenuItemView.findViewById(R.id.navigation_bar_item_icon_view)
        addMenuIconItem.layoutParams = layoutParams

        navView.setupWithNavController(navController)

        val item = bottomNavigationView.menu.getItem(2)
        onNavigationItemSelected(item)

        initDrawerLayout()

        // Subscribes on each creation; signOut unsubscribes from the same topic.
        FirebaseMessaging.getInstance().subscribeToTopic("scratch-and-win")
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionResultListener?.processResult(requestCode, permissions, grantResults)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController =
            findNavController(R.id.nav_host_fragment)
        // Tries the navigation graph's up action first and falls back to the default behaviour
        // when the graph has nowhere to go.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Passes two flags in the toolbox destination's arguments: TOOL_ADDED is always true here, and
     * TOOL_IS_COMPLETED carries the caller's value.
     */
    fun onToolAddedSuccessfully(isCompleted: Boolean) {
        val bundle =  Bundle()
        bundle.putBoolean(TOOL_ADDED, true)
        bundle.putBoolean(TOOL_IS_COMPLETED, isCompleted)
        goToToolBox(bundle)
    }

    /**
     * Shown with a fixed tag, so the fragment manager can look the dialog up by
     * ADD_OPTIONS_FRAGMENT_TAG.
     */
    fun showAddToolDialog() {
        AddMenuBottomSheetDialogFragment.newInstance()
            .show(supportFragmentManager, ADD_OPTIONS_FRAGMENT_TAG)
    }
}
