/*
 * Inflates the final tutorial page through view binding. Its root view is wired so that a click
 * hands control back to the hosting activity's closeTutorial.
 */
package com.alriria.craftsmanclub.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alriria.craftsmanclub.databinding.FragmentTutorialAllDoneBinding
import com.alriria.craftsmanclub.ui.activitymain.MainActivity

/**
 * Last tutorial screen; a tap anywhere closes the tutorial.
 */
class TutorialAllDoneFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FragmentTutorialAllDoneBinding.inflate(inflater, container, false).root
        // The cast throws ClassCastException if the host activity is anything other than a
        // MainActivity.
        root.setOnClickListener { (requireActivity() as MainActivity).closeTutorial() }
        return root
    }
}
