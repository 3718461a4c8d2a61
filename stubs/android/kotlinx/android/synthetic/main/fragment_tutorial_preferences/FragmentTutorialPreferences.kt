// Stand-in for the view properties the retired Kotlin Android Extensions plugin generated from
// layout fragment_tutorial_preferences: each looks its view up by id.
package kotlinx.android.synthetic.main.fragment_tutorial_preferences

import androidx.fragment.app.Fragment
import com.alriria.craftsmanclub.theme.CAButton
import com.alriria.craftsmanclub.R

val Fragment.btnRestartTutorial: CAButton get() = requireView().findViewById(R.id.btnRestartTutorial)
