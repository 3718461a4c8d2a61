// Stand-in for the view properties the retired Kotlin Android Extensions plugin generated from
// layout fragment_home: each looks its view up by id.
package kotlinx.android.synthetic.main.fragment_home.view

import android.view.View
import android.widget.TextView
import com.alriria.craftsmanclub.theme.CAButton
import com.alriria.craftsmanclub.R

val View.tv_user_name: TextView get() = findViewById(R.id.tv_user_name)
val View.btn_welcome_banner: CAButton get() = findViewById(R.id.btn_welcome_banner)
