package contract

import app.analytics.remoteconfig.AnalyticsListener

/** The analytics back ends the app sends to. */
typealias AnalyticsContract = Set<@JvmSuppressWildcards AnalyticsListener>
