package editormode

/** How the AI image editor opens: with the preset categories, or with the presets only. */
enum class EditorMode {
    CATEGORIES_WITH_PRESETS,
    PRESETS_ONLY,
}
