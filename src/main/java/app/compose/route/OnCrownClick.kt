package app.compose.route

/** The plan's crown in home's header was tapped (the paywall). */
data object OnCrownClick : ComposableRoute
