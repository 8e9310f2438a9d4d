package app.compose.route

/** Photo access asked for (none yet, or limited: pick more photos). */
data object OnLimitReached : ComposableRoute
