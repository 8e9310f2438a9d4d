package app.screen

/** The screen IntentHandler kind 1 runs for: the AI style entry, whose content holds its directions. */
typealias ScreenScope = ai.avatars.screen.AiFeatureEntry
