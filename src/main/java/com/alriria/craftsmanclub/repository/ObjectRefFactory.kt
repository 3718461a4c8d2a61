@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.alriria.craftsmanclub.repository

import kotlin.jvm.internal.Ref

@Suppress("unused", "PropertyName")
object ObjectRefFactory {
    // Rethrows a failed coroutine result before handing out a fresh reference holder.
    @JvmStatic
    fun createObjectRef(o: Any?): Ref.ObjectRef<Any> {
        // If o is not a failed result, its value is ignored.
        o.throwOnFailure()
        return Ref.ObjectRef<Any>()
    }
}
