package app.navigation

/**
 * The navigator a screen's directions open their dialog routes with (ZalriToDirections.navigator), under the name
 * IntentHandler kind 1 casts it to.
 */
typealias DialogNavigator = (String) -> Unit
