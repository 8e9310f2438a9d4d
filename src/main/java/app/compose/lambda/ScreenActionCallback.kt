package app.compose.lambda

/** ScreenEntry's name for its screens' intent handler (kind 0 the couple selection's, kind 1 the export screen's). */
typealias ScreenActionCallback = ShareIntentHandler
