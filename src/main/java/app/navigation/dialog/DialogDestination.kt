package app.navigation.dialog

/** The dialog destinations of the nav graphs (one merged class, by its variant). */
typealias DialogDestination = app.navigation.DestinationSpec
