// Another name under which the tree uses the app's screen analytics view model (DestinationScreen).
package app.analytics

typealias AnalyticsViewModel = analytics.AnalyticsViewModel
