// Another name under which the tree uses the app's screen analytics view model.
package app.analytics

typealias ScreenAnalyticsViewModel = analytics.AnalyticsViewModel
