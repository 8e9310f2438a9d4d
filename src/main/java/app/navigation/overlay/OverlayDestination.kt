package app.navigation.overlay

/** The bottom-sheet destinations of the nav graphs (one merged class, by its variant). */
typealias OverlayDestination = app.navigation2.ScreenDestination
