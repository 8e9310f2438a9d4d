package app.mescreen

/** The Me screen's events that a tab change hands on: Changed, the tab changed while items were selected (MultiActionLambda kind 1). */
sealed class ScreenEvents {
    object Changed : ScreenEvents()
}
