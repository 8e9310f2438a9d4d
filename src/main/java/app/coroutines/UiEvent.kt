package app.coroutines

/** A one-time event of the result screen. */
sealed interface UiEvent
