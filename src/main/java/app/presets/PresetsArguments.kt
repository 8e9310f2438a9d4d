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
) {
    // The preset's values under the names that home's video start (ActionRunner kind 15) reads them by.
    val model get() = presetModel
    val promptId get() = presetPromptId
    val boostCost get() = presetBoostCost
    val themeName get() = presetThemeName
}
