/*
 * Builds a themed card header that shows either a step progress banner or a confetti banner with a
 * count. On construction it injects the theme manager, inflates the banner layout into itself and
 * tints the card, markers, progress background and fill drawable from the current theme. Callers
 * then use initializeBanner to show the remaining steps and animate the filled bar, or
 * showConfettiBanner and the hide methods to switch banners. setOnBannerClickListener must be
 * called before the progress container can be tapped.
 */
package com.alriria.craftsmanclub.theme

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat

import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.utils.Utils

import javax.inject.Inject

import params.com.stepprogressview.StepProgressView

class CAWorkbenchCounterHeader : CardView {

    @Inject
    lateinit var themeManager: ThemeManager
    lateinit var theme: CATheme
    interface ProgressBarBannerClickInterface {

        fun onProgressBarBannerClick()
    }

    constructor(context: Context): super(context) {
        initHeader(context)
    }
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initHeader(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context,attrs,defStyle) {
        initHeader(context, attrs, defStyle)
    }

    /**
     * Set only through setOnBannerClickListener. A tap on the progress container before that
     * throws UninitializedPropertyAccessException because the property is lateinit.
     */
    private lateinit var onProgressBarBannerClickListener: ProgressBarBannerClickInterface

    private fun initHeader(context: Context, attributeSet: AttributeSet? = null, defStyle: Int? = null){
        (context.applicationContext as CraftsmanClubApplication).component.inject(this)
        theme = themeManager.currentTheme
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(
                R.layout.unlock_banner,
                this
        )
        // Only the enable state is used. If the component, its states or the enable attributes are
        // absent, every themed colour step below is skipped and the layout's own colours stay.
        var componentAttribute = theme.components["workbench_counter_header_view"]?.states?.enable
        // The attribute holds a colour key, not a colour. It is resolved through theme.colors, and
        // the same value tints both the card and the step markers.
        componentAttribute?.backgroundColor?.let { key ->
            theme.colors[key]?.let { color ->
                val bannerContainer = findViewById<CardView>(R.id.banner_container)
                bannerContainer.setCardBackgroundColor(color)
                val stepProgressView = findViewById<StepProgressView>(R.id.steps_progress_bar)
                stepProgressView.setMarkerColor(color)
            }
        }
        componentAttribute?.progressBackgroundColor?.let { key ->
            theme.colors[key]?.let { color ->
                val stepProgressView = findViewById<StepProgressView>(R.id.steps_progress_bar)
                stepProgressView.setProgressBackgroundColor(color)
            }
        }
        // If the asset name is missing or does not resolve to a drawable, getDrawable returns null
        // and the progress bar gets no progress drawable.
        val progressDrawable = ThemeUtils.getDrawable(themeManager.currentTheme.assets["progress_filled"], context)
        findViewById<ProgressBar>(R.id.progress_bar).progressDrawable = progressDrawable
        
        // Set up click listeners programmatically
        findViewById<ConstraintLayout>(R.id.progress_bar_container).setOnClickListener {
            onProgressBarBannerClickListener.onProgressBarBannerClick()
        }
    
    }

    fun setOnBannerClickListener(listener: ProgressBarBannerClickInterface) {
        onProgressBarBannerClickListener = listener
    }

    /**
     * Shows the confetti container and fills its text with numSteps. It leaves the progress
     * container as it is, so callers hide that themselves.
     */
    fun showConfettiBanner(numSteps: Int) {
        var confettiBannerContainer = findViewById<ConstraintLayout>(R.id.banner_confetti_container)
        confettiBannerContainer.let { container ->
            container.visibility = View.VISIBLE

            container.findViewById<TextView>(R.id.textView_added_tools_confetti).let { textAddedTools ->
                textAddedTools.text = container.resources.getString(R.string.msg_you_added_tools, numSteps.toString())
            }
        }
    }

    fun hideConfettiBanner() {
        findViewById<ConstraintLayout>(R.id.banner_confetti_container).let {
            it.visibility = View.GONE
        }
    }

    fun hideProgressBarBanner() {
        findViewById<ConstraintLayout>(R.id.progress_bar_container).let {
            it.visibility = View.GONE
        }
    }

    /**
     * Resets to the progress state: it hides the confetti, shows the progress container, states
     * how many steps remain, configures the step view and animates the filled bar to the completed
     * share. numSteps must be nonzero because it divides the bar width.
     */
    fun initializeBanner(numSteps: Int, stepsCompleted: Int) {
        findViewById<ConstraintLayout>(R.id.banner_confetti_container).let {
            it.visibility = View.GONE
        }

        findViewById<ConstraintLayout>(R.id.progress_bar_container).let { progressBarContainer ->
            progressBarContainer.visibility = View.VISIBLE
            // Remaining steps are numSteps minus stepsCompleted, so 5 and 2 give 3. The string is
            // parsed as HTML, so markup in it renders.
            progressBarContainer.findViewById<TextView>(R.id.tv_complete_ownership).let { textCompleteOwnership ->
                textCompleteOwnership.text = HtmlCompat.fromHtml(
                    progressBarContainer.resources.getString(R.string.msg_complete_ownership, (numSteps - stepsCompleted).toString()),
                    HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            progressBarContainer.findViewById<StepProgressView>(R.id.steps_progress_bar).let { stepProgressBar ->
                //get total contribution steps and current progress
                stepProgressBar.apply {
                    setTotalProgress(numSteps)
                    // The step view's own progress stays at 0. The completed share is shown by
                    // widening the separate progress_bar instead.
                    setCurrentProgress(0)
                    setMarkers(calculateMarkers(numSteps).toMutableList())
                }

                // This is the integer pixel width per step. A 300 px bar with 5 steps gives 60, so
                // 2 completed steps make a start width of 120.
                val segment = progressBarContainer.findViewById<StepProgressView>(R.id.steps_progress_bar).progressBarWidth.toInt() / numSteps
                val startWidth = segment * stepsCompleted
                animateProgressBar(startWidth)
            }
        }
    }

    /**
     * Spaces markers by 5 divided by totalProgress in integer division. For example, 2 steps give
     * increment 2 and markers 0 and 2. totalProgress must be nonzero.
     */
    private fun calculateMarkers(totalProgress: Int): MutableList<Int> {
        var parts = 5

        var mMarkers = mutableListOf<Int>()
        val increment: Int = parts / totalProgress
        for (i in 0 until totalProgress) {
            mMarkers.add(i * increment)
        }
        return mMarkers
    }

    /**
     * Animates the bar's layout width from its measured width to width plus 4 dp over 1200 ms. A
     * width of 0 or less hides the bar and animates it to 0 instead.
     */
    private fun animateProgressBar(width: Int) {
        val targetWidth: Int

        if (width > 0) {
            targetWidth = width + Utils.dpToPx(resources, 4)
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        } else {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            targetWidth = 0
        }
        val startWidth = findViewById<ProgressBar>(R.id.progress_bar).measuredWidth
        val animator = ValueAnimator.ofInt(startWidth, targetWidth).apply {
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
                val layoutParams = progressBar.layoutParams
                layoutParams.width = animatedValue
                progressBar.layoutParams = layoutParams
            }
            duration = 1200
        }

        animator.start()
    }
}
