// Other names of the app's own classes that the tree uses.
package dialog

/** The screens' analytics view model (it takes a screen's analytics events as intents). */
typealias DialogHost = app.analytics.ProcessingViewModel
