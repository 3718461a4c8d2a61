// Stand-in for the view properties the retired Kotlin Android Extensions plugin generated from
// layout add_tool_button_layout: each looks its view up by id.
package kotlinx.android.synthetic.main.add_tool_button_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alriria.craftsmanclub.R

val View.tv_add_tool_title: TextView get() = findViewById(R.id.tv_add_tool_title)
val View.tv_add_tool_desc: TextView get() = findViewById(R.id.tv_add_tool_desc)
val View.iv_craftsman_logo: ImageView get() = findViewById(R.id.iv_craftsman_logo)
val View.iv_add_tool_image: ImageView get() = findViewById(R.id.iv_add_tool_image)
