package app.holders

/** The name under which BackgroundTask kind 8 casts the restoration directions (ui's DialogDestinationHolder). */
typealias DialogDestinationHolder = ui.DialogDestinationHolder
