// Stand-in for the view properties the retired Kotlin Android Extensions plugin generated from
// layout activity_verification_code: each looks its view up by id.
package kotlinx.android.synthetic.main.activity_verification_code

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.alriria.craftsmanclub.R

/**
 * Each access calls findViewById again, whereas the Kotlin Android Extensions plugin cached every
 * found view in a per-activity map.
 */
val Activity.btn_verify_invitation_code: AppCompatButton get() = findViewById(R.id.btn_verify_invitation_code)
val Activity.sign_out_container: LinearLayout get() = findViewById(R.id.sign_out_container)
val Activity.et_code_1: AppCompatEditText get() = findViewById(R.id.et_code_1)
val Activity.et_code_2: AppCompatEditText get() = findViewById(R.id.et_code_2)
val Activity.et_code_3: AppCompatEditText get() = findViewById(R.id.et_code_3)
val Activity.et_code_4: AppCompatEditText get() = findViewById(R.id.et_code_4)
val Activity.et_code_5: AppCompatEditText get() = findViewById(R.id.et_code_5)
val Activity.loading_view: View get() = findViewById(R.id.loading_view)
val Activity.tv_error_message: TextView get() = findViewById(R.id.tv_error_message)
val Activity.invite_code_container: CoordinatorLayout get() = findViewById(R.id.invite_code_container)
