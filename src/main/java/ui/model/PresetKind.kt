package ui.model

/** The kind of the home sections whose themes hold presets; [tool] is the section's "tool" value. */
enum class PresetKind(val tool: String) {
    AI_AVATARS("ai_avatars"),
    AI_AVATARS_GRID("ai_avatars_grid"),
    ;

    companion object {
        /** The kind whose ordinal is [id], or null (SwitchedFunction's kind 13 picks a looks preset's paywall source by it). */
        fun fromId(id: Long): PresetKind? = entries.getOrNull(id.toInt())
    }
}
