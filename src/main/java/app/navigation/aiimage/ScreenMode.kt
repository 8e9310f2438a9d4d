package app.navigation.aiimage

/**
 * How the AI image screen was opened (its image_screen_mode argument): with the presets of one
 * theme, with categories of presets, or from a prompt (the argument CUSTOM_PROMPT).
 */
enum class ScreenMode {
    PRESETS_ONLY,
    CATEGORIES_WITH_PRESETS,
    PROMPT;

    companion object {
        /** The mode an image_screen_mode argument names; null when it names none. */
        @JvmStatic
        fun fromArgument(value: String?): ScreenMode? = when (value) {
            "CUSTOM_PROMPT" -> PROMPT
            null -> null
            else -> entries.firstOrNull { it.name == value }
        }
    }
}
