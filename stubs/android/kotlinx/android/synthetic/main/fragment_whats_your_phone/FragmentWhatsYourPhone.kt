// Stand-in for the view properties the retired Kotlin Android Extensions plugin generated from
// layout fragment_whats_your_phone: each looks its view up by id.
package kotlinx.android.synthetic.main.fragment_whats_your_phone

import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.alriria.craftsmanclub.R

val Fragment.phone: TextInputLayout get() = requireView().findViewById(R.id.phone)
val Fragment.pp_tou_checkbox: AppCompatCheckBox get() = requireView().findViewById(R.id.pp_tou_checkbox)
val Fragment.create_account: AppCompatButton get() = requireView().findViewById(R.id.create_account)
val Fragment.pp_tou_label: TextView get() = requireView().findViewById(R.id.pp_tou_label)
