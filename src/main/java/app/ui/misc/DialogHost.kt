// Another name under which the tree uses the app's class: the walkthrough pager's analytics (ScreenNavEntry kind 3's
// AnalyticsViewModel, that TutorialPagerContent and ObserveTutorialStateEffect take as their events' host).
package app.ui.misc

typealias DialogHost = analytics.AnalyticsViewModel
