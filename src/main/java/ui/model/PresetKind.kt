package ui.model

/** The kind of the home sections whose themes hold presets; [tool] is the section's "tool" value. */
enum class PresetKind(val tool: String) {
    AI_AVATARS("ai_avatars"),
    AI_AVATARS_GRID("ai_avatars_grid"),
}
