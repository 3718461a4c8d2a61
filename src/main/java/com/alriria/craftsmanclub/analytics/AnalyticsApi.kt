/*
 * Logs a named event, optionally with a Bundle of parameters.
 */
package com.alriria.craftsmanclub.analytics

import android.os.Bundle

interface AnalyticsApi {
    fun logEvent(event: AnalyticsConstants.Events, bundle: Bundle? = null)
}
