package app.editing.tools

/**
 * What the result screen's tool area shows, as its intent handler (app/coroutines/EnhanceIntentHandler.kt) switches it:
 * the main tools, the second set (the handler flips between the two), the beautify options, the face-enhance comparison.
 */
sealed interface ToolMode

data object DefaultMode : ToolMode

data object SecondaryMode : ToolMode

data object ProcessingMode : ToolMode

data object ComparisonMode : ToolMode
