// Another name under which the tree uses the app's class: what a walkthrough page's Continue reports to
// (TutorialPagerContent's PageActionHandler), ScreenNavEntry kind 3's AnalyticsViewModel.
package app.data

typealias PhotoRepository = analytics.AnalyticsViewModel
