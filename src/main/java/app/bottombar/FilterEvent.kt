package app.bottombar

/** The enhance screen's own events (its bars, tooltips and dialogs), as its intent handler takes them. */
sealed interface FilterEvent

/** The close button. */
data object CloseClick : FilterEvent

/** The save button. */
data object SaveClick : FilterEvent
