// The name under which home's entry (app/home/HomeScreenEntry.kt) takes the screen-view logger.
package app.analytics

typealias ScreenTrackingViewModel = analytics.AnalyticsViewModel
