package app.loader

/** Tells the screen to toggle its progress overlay (sent when a save starts and when it fails). */
object ProgressVisible
