// Stand-in for the view properties the retired Kotlin Android Extensions plugin generated from
// layout fragment_home: each looks its view up by id.
package kotlinx.android.synthetic.main.fragment_home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alriria.craftsmanclub.theme.CAButton
import com.alriria.craftsmanclub.R

val Fragment.todays_picks_list: RecyclerView get() = requireView().findViewById(R.id.todays_picks_list)
val Fragment.loading_view: View get() = requireView().findViewById(R.id.loading_view)
val Fragment.home_container: View get() = requireView().findViewById(R.id.home_container)
val Fragment.group_welcome_message: View get() = requireView().findViewById(R.id.group_welcome_message)
val Fragment.btn_welcome_banner: CAButton get() = requireView().findViewById(R.id.btn_welcome_banner)
val Fragment.cv_user_manual: View get() = requireView().findViewById(R.id.cv_user_manual)
