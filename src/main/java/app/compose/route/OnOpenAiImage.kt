package app.compose.route

/** Home's PRO icon was tapped (the paywall). */
data object OnOpenAiImage : ComposableRoute
