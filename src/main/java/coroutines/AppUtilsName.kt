package coroutines

/** The analytics event and route builders under the name the paywall's close calls. */
typealias AppUtils = app.common.AppUtils
