/*
 * Routes one LiveData change to one of three handlers, chosen by an integer kind set at
 * construction, so one Observer class serves the home fragment, the tool detail screen and a
 * single-fire event.
 */
package com.alriria.craftsmanclub.ui.home

import android.view.View
import androidx.lifecycle.Observer
import com.alriria.craftsmanclub.model.PerksResponse
import com.alriria.craftsmanclub.ui.tooldetail.ToolDetailActivity
import com.alriria.craftsmanclub.utils.livedata.SingleLiveEvent
import kotlin.jvm.internal.Ref

class ChangeDispatcher<T> internal constructor(
    val kind: Int,
    val receiver: Any,
    val argument: Any
) : Observer<T> {
    constructor(fragment: HomeFragment, view: View) : this(0, fragment, view) {}

    constructor(activity: ToolDetailActivity, retry: Ref.BooleanRef) : this(1, activity, retry) {}

    constructor(event: SingleLiveEvent<*>, observer: Observer<*>) : this(2, event, observer) {}

    override fun onChanged(value: T) {
        // Each secondary constructor fixes the kind and the types of receiver and argument; any
        // kind other than 0 or 1 goes to the else branch, and mismatched types fail the casts with
        // a ClassCastException.
        when (kind) {
            0 -> HomeFragment.handleQualifiedChanged(
                receiver as HomeFragment,
                argument as View,
                value as Boolean?
            )

            1 -> ToolDetailActivity.onPerksResponse(
                receiver as ToolDetailActivity,
                argument as Ref.BooleanRef,
                value as PerksResponse?
            )

            else -> SingleLiveEvent.dispatchChange(
                receiver as SingleLiveEvent<*>,
                argument as Observer<Any?>,
                value
            )
        }
    }
}
