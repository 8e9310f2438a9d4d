// Another name under which the tree reads the shared analytics parameters of the item the user opened.
package app.events

typealias AnalyticsParams = app.analytics.ViewItemContext
