package app.settings

import analytics2.Analytics
import app.performance.PerformanceClass
import java.util.Locale
import performance.Dispatcher

/** The language's name in that language (e.g. "English"), as the settings row shows it. */
val AppLanguage.displayName: String
    get() = Locale.forLanguageTag(code).let { it.getDisplayLanguage(it) }.replaceFirstChar { it.titlecase() }

/** Tells the analytics sinks who the user is (the "user_id" user property). */
fun Analytics.setUserId(userId: String) = setUserProperty(userId, "user_id")

/** Where settings reads the device's performance class: the start's own measure. */
val Dispatcher.performanceProvider: Dispatcher get() = this

/** The performance class as the QA section shows it ("High", "Average", ...). */
fun Dispatcher.formatPerformanceInfo(performanceClass: PerformanceClass): String =
    performanceClass.name.lowercase().replaceFirstChar { it.titlecase() }
