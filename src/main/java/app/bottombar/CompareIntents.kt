package app.bottombar

/** The finger went down on the before/after comparison. */
data object CompareStartIntent

/** The finger left the before/after comparison. */
data object CompareEndIntent
