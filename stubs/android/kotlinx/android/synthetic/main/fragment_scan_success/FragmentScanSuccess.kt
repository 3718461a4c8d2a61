// Stand-in for the view properties the retired Kotlin Android Extensions plugin generated from
// layout fragment_scan_success: each looks its view up by id.
package kotlinx.android.synthetic.main.fragment_scan_success

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alriria.craftsmanclub.theme.CAImageView
import com.alriria.craftsmanclub.theme.CATextInputLayout
import com.google.android.material.textfield.TextInputLayout
import com.alriria.craftsmanclub.R

/**
 * Throws IllegalStateException while the fragment has no view, where the plugin's lookup gave
 * null; found views are not cached as the plugin cached them.
 */
val Fragment.productImage: CAImageView get() = requireView().findViewById(R.id.productImage)
val Fragment.tool_brand: TextInputLayout get() = requireView().findViewById(R.id.tool_brand)
val Fragment.tool_model_number: TextInputLayout get() = requireView().findViewById(R.id.tool_model_number)
val Fragment.tool_name: CATextInputLayout get() = requireView().findViewById(R.id.tool_name)
val Fragment.tool_serial_number: TextInputLayout get() = requireView().findViewById(R.id.tool_serial_number)
val Fragment.add_tool_button: View get() = requireView().findViewById(R.id.add_tool_button)
val Fragment.iv_ownership_details_info: View get() = requireView().findViewById(R.id.iv_ownership_details_info)
val Fragment.back_arrow_success_scan_tool: View get() = requireView().findViewById(R.id.back_arrow_success_scan_tool)
val Fragment.cancel_button: View get() = requireView().findViewById(R.id.cancel_button)
val Fragment.tool_purchase_date: TextView get() = requireView().findViewById(R.id.tool_purchase_date)
val Fragment.loading: View get() = requireView().findViewById(R.id.loading)
