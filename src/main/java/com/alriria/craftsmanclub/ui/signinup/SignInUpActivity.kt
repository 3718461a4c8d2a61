/*
 * Shows the landing screen: a horizontal carousel of cards built from string arrays and three
 * drawables, a linked tab strip, and sign-in and sign-up buttons. onCreate injects analytics,
 * inflates the layout and then calls loadCards to configure the ViewPager2. The companion's
 * handlers open login or registration with a slide transition and log an analytics event.
 */
package com.alriria.craftsmanclub.ui.signinup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.text.HtmlCompat
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.alriria.craftsmanclub.BaseActivity
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.ui.adapters.CardAdapter
import com.alriria.craftsmanclub.ui.login.LoginActivity
import com.alriria.craftsmanclub.ui.registration.RegistrationActivity
import signinup.SignInUpClickListener
import signinup.SpaceTutorialPageTransformer
import javax.inject.Inject
import kotlin.math.abs

class SignInUpActivity : BaseActivity() {
    private lateinit var adapter: CardAdapter
    private lateinit var descriptionList: List<String>
    private lateinit var imageList: ArrayList<Int>
    private lateinit var titleList: List<String>
    @Inject
    lateinit var analytics: AnalyticsApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as CraftsmanClubApplication).component.inject(this)
        setContentView(R.layout.activity_sign_in_up)

        loadCards()

        findViewById<AppCompatButton>(R.id.btn_sign_in)
            .setOnClickListener(SignInUpClickListener(this, 0))

        findViewById<AppCompatButton>(R.id.btn_sign_up)
            .setOnClickListener(SignInUpClickListener(this, 1))

        findViewById<TextView>(R.id.tv_have_account).text = HtmlCompat.fromHtml(getString(R.string.already_have_account), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun loadCards() {
        titleList = resources.getStringArray(R.array.card_title).toList()

        descriptionList = resources.getStringArray(R.array.card_description).toList()

        imageList = arrayListOf()
        imageList.add(R.drawable.img_card_1)
        imageList.add(R.drawable.img_card_2)
        imageList.add(R.drawable.img_card_3)

        adapter = CardAdapter(titleList, descriptionList, imageList)

        findViewById<ViewPager2>(R.id.viewPager).adapter = adapter
        findViewById<ViewPager2>(R.id.viewPager).orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // The empty lambda leaves the tabs untitled, so they only mark the current page. attach
        // throws if the ViewPager2 has no adapter, so it must follow the adapter assignment.
        TabLayoutMediator(findViewById(R.id.single_pass_tabs),  findViewById(R.id.viewPager)) { _, _ -> }.attach()
        findViewById<ViewPager2>(R.id.viewPager).offscreenPageLimit = 3


        // The first child of a ViewPager2 is its internal RecyclerView, so this disables the
        // overscroll glow at the first and last card.
        findViewById<ViewPager2>(R.id.viewPager).getChildAt(0).overScrollMode =
            View.OVER_SCROLL_NEVER

        var transformer = CompositePageTransformer()
        // Shrink cards vertically as they move away from the centre
        transformer.addTransformer(SpaceTutorialPageTransformer.signInUpTransformer)

        findViewById<ViewPager2>(R.id.viewPager).setPageTransformer(transformer)
        // The values are pixels, narrowing the page area by 100 on each side.
        findViewById<ViewPager2>(R.id.viewPager).setPadding(100, 0, 100, 0)
    }

    companion object {
        /**
         * Both handlers ignore view. Each starts its target activity, replaces the default
         * transition with a slide from the right, and logs which button was chosen.
         */
        @JvmStatic
        fun onLoginClick(activity: SignInUpActivity, view: View) = with(activity) {
            startActivity(Intent(this, LoginActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            analytics.logEvent(AnalyticsConstants.Events.landing_singin, null)
        }

        @JvmStatic
        fun onRegisterClick(activity: SignInUpActivity, view: View) = with(activity) {
            startActivity(Intent(this, RegistrationActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            analytics.logEvent(AnalyticsConstants.Events.landing_singup, null)
        }

        /**
         * Height scales linearly with distance from the centre. Position 0 gives 1.04, ±0.5 gives
         * 0.995 and ±1 gives 0.95. Beyond ±1 it keeps shrinking, so 2 gives 0.86.
         */
        @JvmStatic
        fun transformPage(page: View, position: Float) {
            page.scaleY = (1 - abs(position)) * 0.09f + 0.95f
        }
    }
}
