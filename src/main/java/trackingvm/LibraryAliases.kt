// The name under which the merged nav renderer takes the screens' analytics view model.
package trackingvm

typealias AnalyticsViewModel = app.analytics.ProcessingViewModel
