package app.editing.tools

/**
 * What the result screen's tool area shows (the first commit's ToolTypeMapper saves it by these names): the main
 * tools, the edit tools, the beautify options, the face-enhance options. Its intent handler
 * (app/coroutines/EnhanceIntentHandler.kt) switches it under the names below.
 */
sealed interface ToolType {
    /**
     * The options of one enhance tool (beautify, face enhance), under the name the result's back (actions.PresetAction
     * kind 1) tests for: back from them restores the tools' states (EditorStateAction kind 4) and returns to [Idle].
     */
    sealed interface Selected : ToolType

    companion object {
        /** The enhance tools, where back from a tool's options returns to (actions.PresetAction kind 1). */
        val Idle: ToolType get() = EnhanceTools
    }
}

data object EnhanceTools : ToolType

data object EditTools : ToolType

data object BeautifyTools : ToolType.Selected

data object FaceEnhanceTools : ToolType.Selected

/** The names under which the result's intent handler reads and sets the mode. */
typealias ToolMode = ToolType
typealias DefaultMode = EnhanceTools
typealias SecondaryMode = EditTools
typealias ProcessingMode = BeautifyTools
typealias ComparisonMode = FaceEnhanceTools
