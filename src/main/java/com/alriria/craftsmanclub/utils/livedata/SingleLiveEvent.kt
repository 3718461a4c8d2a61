package com.alriria.craftsmanclub.utils.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.alriria.craftsmanclub.ui.home.ChangeDispatcher
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that hands each value set to observers once: one that starts observing later, or
 * again after a configuration change, does not get it again.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, ChangeDispatcher<T>(this, observer))
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        @JvmStatic
        fun dispatchChange(event: SingleLiveEvent<*>, observer: Observer<Any?>, value: Any?) {
            if (event.pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }
}
