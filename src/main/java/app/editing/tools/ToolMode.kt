package app.editing.tools

/**
 * What the result screen's tool area shows (the first commit's ToolTypeMapper saves it by these names): the main
 * tools, the edit tools, the beautify options, the face-enhance options. Its intent handler
 * (app/coroutines/EnhanceIntentHandler.kt) switches it under the names below.
 */
sealed interface ToolType

data object EnhanceTools : ToolType

data object EditTools : ToolType

data object BeautifyTools : ToolType

data object FaceEnhanceTools : ToolType

/** The names under which the result's intent handler reads and sets the mode. */
typealias ToolMode = ToolType
typealias DefaultMode = EnhanceTools
typealias SecondaryMode = EditTools
typealias ProcessingMode = BeautifyTools
typealias ComparisonMode = FaceEnhanceTools
