/*
 * Presents a horizontally swiped set of theme cards and sends the picked card's value to
 * ThemePreferencesViewModel through updateBrand. onCreate injects dependencies, builds the view
 * model from them, inflates the layout and fills the pager. It then subscribes three
 * SpaceSelectorObserver instances, each tagged with its own index, to the view model's loading,
 * brand-updated and error streams. The companion holds static helpers that take the activity and
 * either toggle the loading bar, apply a brand and move on, or show an error snackbar.
 */
package com.alriria.craftsmanclub.ui.spaceselector

import signinup.SpaceTutorialPageTransformer
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.alriria.craftsmanclub.BaseActivity
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.theme.ThemeManager
import com.alriria.craftsmanclub.ui.adapters.SpaceSelectorCardAdapter
import com.alriria.craftsmanclub.ui.settings.ThemePreferencesViewModel
import com.alriria.craftsmanclub.ui.settings.ThemePreferencesViewModelFactory
import com.alriria.craftsmanclub.ui.verificationcode.SuccessCodeRedeemedActivity
import javax.inject.Inject
import kotlin.math.abs

class SpaceSelectorActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun transformPage(page: View, position: Float) {
            // Scale peaks at the centred page and shrinks with distance: position 0 gives 1.04,
            // 0.5 gives 0.995, and ±1 gives 0.95.
            page.scaleY = 0.95f + (1 - abs(position)) * 0.09f
        }

        private fun configureTab(tab: TabLayout.Tab, position: Int) {
            // Tabs keep their default look
        }

        @JvmStatic
        fun showLoading(activity: SpaceSelectorActivity, isLoading: Boolean) {
            if (isLoading) {
                activity.findViewById<ProgressBar>(R.id.spaceSelectorLoading)
                    .visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the bar also gives up its layout space.
                activity.findViewById<ProgressBar>(R.id.spaceSelectorLoading)
                    .visibility = View.GONE
            }
        }

        @JvmStatic
        fun applyThemeAndRestart(activity: SpaceSelectorActivity, newBrand: String) {
            // The brand is stored through the injected ThemeManager before leaving, and finish()
            // drops this screen from the back stack so the user moves on to
            // SuccessCodeRedeemedActivity instead of returning here.
            activity.themeManager.setTheme(newBrand)

            val intent = Intent(activity, SuccessCodeRedeemedActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }

        @JvmStatic
        fun showBrandError(activity: SpaceSelectorActivity, hasError: Boolean) {
            // A false flag does nothing, so clearing the error does not hide a snackbar already on
            // screen.
            if (hasError) {
                Snackbar.make(
                    activity.findViewById<ConstraintLayout>(R.id.space_selector_container),
                    activity.resources.getString(R.string.error_brand_update),
                    Snackbar.LENGTH_SHORT
                )
                    .setBackgroundTint(Color.RED)
                    .show()
            }
        }
    }


    @Inject
    lateinit var appPreferences: AppPreference

    @Inject
    lateinit var restApiCall: RestApiCall

    @Inject
    lateinit var themeManager: ThemeManager

    private lateinit var viewModel: ThemePreferencesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as CraftsmanClubApplication).component.inject(this)
        viewModel = ViewModelProvider(
            this,
            ThemePreferencesViewModelFactory(appPreferences, restApiCall, this)
        )[ThemePreferencesViewModel::class.java]

        // The layout must be set before loadThemeCards, which looks up the pager and tabs by id.
        setContentView(R.layout.activity_space_selector)

        loadThemeCards()

        viewModel.isLoadingObservable.observe(this, SpaceSelectorObserver(this, 0))

        viewModel.isBrandUpdatedObservable.observe(this, SpaceSelectorObserver(this, 1))

        viewModel.errorObservable.observe(this, SpaceSelectorObserver(this, 2))
    }

    private fun loadThemeCards() {
        val title =
            resources.getStringArray(R.array.space_selector_card_title).toList()
        val description =
            resources.getStringArray(R.array.space_selector_card_description).toList()
        val theme = arrayListOf(
            R.drawable.craftsman_app_logo,
            R.drawable.consumer_app_logo
        )

        // The adapter reports a clicked card as a String, which is forwarded unchanged to
        // updateBrand.
        val spaceSelectorCardAdapter = SpaceSelectorCardAdapter(title, description, theme) { it ->
            processClickedItem(it)
        }

        findViewById<ViewPager2>(R.id.viewPager).adapter = spaceSelectorCardAdapter

        findViewById<ViewPager2>(R.id.viewPager).orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // The adapter is assigned above first because TabLayoutMediator.attach throws when the
        // pager has no adapter; one tab is created per page.
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.single_pass_tabs),
            findViewById<ViewPager2>(R.id.viewPager),
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                configureTab(
                    tab,
                    position
                )
            }).attach()
        // Two pages on each side of the current one stay created, and the pager's first child is
        // its internal RecyclerView, whose overscroll effect is switched off.
        findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = 2
        (findViewById<ViewPager2>(R.id.viewPager).getChildAt(0)).overScrollMode =
            View.OVER_SCROLL_NEVER

        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(SpaceTutorialPageTransformer.spaceSelectorTransformer)
        findViewById<ViewPager2>(R.id.viewPager).setPageTransformer(compositePageTransformer)
    }

    private fun processClickedItem(theme: String) {
        viewModel.updateBrand(theme)
    }
}
