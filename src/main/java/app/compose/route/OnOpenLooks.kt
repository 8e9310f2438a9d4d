package app.compose.route

/** The AI tabs' gender was tapped (the gender pick). */
data object OnOpenLooks : ComposableRoute
