package app.bottombar

/** The enhance screen's own events (its bars, tooltips and dialogs), as its intent handler takes them. */
sealed interface FilterEvent

/** The close button. */
data object CloseClick : FilterEvent

/** The comparison tooltip was dismissed. */
data object ComparisonTooltipDismiss : FilterEvent

/** The "colorize for free" tooltip was dismissed. */
data object ColorizeTryFreeDismiss : FilterEvent

/** The retry was cancelled. */
data object CancelRetryAction : FilterEvent

/** The tools sheet is asked for. */
data object ShowToolsSheet : FilterEvent

/** Ad removals were switched on. */
data object EnableAdRemovals : FilterEvent

/** The save button. */
data object SaveClick : FilterEvent
