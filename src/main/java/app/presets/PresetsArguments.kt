package app.presets

/**
 * Every field is nullable, so any argument may be absent.
 */
data class PresetsArguments(
    val imageUri: String?,
    val presetId: Long?,
    val themeId: Long?,
    val presetName: String?,
    val presetModel: String?,
    val presetPromptId: String?,
    val presetBoostCost: Int?,
    val presetThemeName: String?,
    val presetEventName: String?
)
