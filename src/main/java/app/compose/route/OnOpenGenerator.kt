package app.compose.route

/** An AI tab's Create was tapped (the prompt generator). */
data object OnOpenGenerator : ComposableRoute
