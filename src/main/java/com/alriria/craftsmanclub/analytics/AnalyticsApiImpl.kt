/*
 * Forwards each event to Firebase Analytics, named by the enum constant's toString, with the
 * bundle passed through unchanged, null included.
 */
package com.alriria.craftsmanclub.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsApiImpl(context: Context) : AnalyticsApi {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun logEvent(event: AnalyticsConstants.Events, bundle: Bundle?) {
        firebaseAnalytics.logEvent(event.toString(), bundle)
    }
}
