// Stand-in for the view properties the retired Kotlin Android Extensions plugin generated from
// layout fragment_shopify: each looks its view up by id.
package kotlinx.android.synthetic.main.fragment_shopify

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.alriria.craftsmanclub.R

val Fragment.loading: View get() = requireView().findViewById(R.id.loading)
val Fragment.web_view: WebView get() = requireView().findViewById(R.id.web_view)
