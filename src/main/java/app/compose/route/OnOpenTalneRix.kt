package app.compose.route

/** Home's settings icon was tapped. */
data object OnOpenTalneRix : ComposableRoute
