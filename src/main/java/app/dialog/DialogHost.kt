package app.dialog

/** What holds the AI style screen's navigator for its dialogs (IntentHandler kind 1): its directions. */
typealias DialogHost = app.navigation.ZalriToDirections
