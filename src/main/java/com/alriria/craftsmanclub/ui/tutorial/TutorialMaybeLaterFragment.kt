/*
 * Inflates the put-off tutorial page and makes its whole root view one click target. That target
 * calls back into the hosting activity to end the tutorial.
 */
package com.alriria.craftsmanclub.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alriria.craftsmanclub.databinding.FragmentTutorialMaybeLaterBinding
import com.alriria.craftsmanclub.ui.activitymain.MainActivity

/**
 * Shown when the tutorial is put off; a tap anywhere closes the tutorial.
 */
class TutorialMaybeLaterFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FragmentTutorialMaybeLaterBinding.inflate(inflater, container, false).root
        // The cast assumes this fragment lives only under MainActivity; any other host throws
        // ClassCastException on the tap.
        root.setOnClickListener { (requireActivity() as MainActivity).closeTutorial() }
        return root
    }
}
