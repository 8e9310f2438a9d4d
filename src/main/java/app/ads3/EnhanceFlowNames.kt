package app.ads3

import app.analytics.remoteconfig.AnalyticsDispatcher
import app.navargs.SavedStateHandleArguments
import network.ServerException

// The names under which the enhance flow reads its arguments, errors and analytics.
val SavedStateHandleArguments.fromLocation: String?
    get() = getSavedStateHandle().get<Any?>("fromLocation")?.toString()?.takeUnless { it == "\u0002null\u0003" }

val ServerException.errorMessage: String? get() = message

fun AnalyticsDispatcher.logEvent(eventName: String) = dispatchSimpleEvent(eventName)
