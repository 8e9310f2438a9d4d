// The package-private MessagingAnalytics calls that MessagingUtils' copies of them stand for.
package com.google.firebase.messaging

import android.os.Bundle

object MessagingAnalyticsCalls {
    /** MessagingAnalytics.logToScion(event, extras) */
    @JvmStatic
    fun logToScion(event: String?, extras: Bundle) = MessagingAnalytics.logToScion(event, extras)

    /** MessagingAnalytics.deliveryMetricsExportToBigQueryEnabled() */
    @JvmStatic
    fun deliveryMetricsExportToBigQueryEnabled(): Boolean = MessagingAnalytics.deliveryMetricsExportToBigQueryEnabled()
}
