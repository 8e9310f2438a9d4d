package app.compose.route

/** The purchase confetti has fallen. */
data object OnConfettiDismissed : ComposableRoute
