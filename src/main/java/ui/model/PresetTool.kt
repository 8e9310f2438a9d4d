package ui.model

/** The home tools whose boost cost the boost info names, by the section tool key of the home data. */
enum class PresetTool(val key: String) {
    AI_AVATARS("ai_avatars"),
    AI_VIDEO("ai_video"),
    DYNAMIC_IMAGE_TOOL("dynamic_image_tool"),
    AI_IMAGE("ai_image"),
    ENHANCE("enhance"),
    /** A section tool key the app does not know (app.coroutines.DispatchingCollector kind 18 drops a section that is UNKNOWN in tool and type). */
    UNKNOWN("unknown");

    /** The section tool key ([key]) under the name app.avatars.jobs.AvatarSuspendWorker kind 0 binds in its themes-by-tool query. */
    val id: String get() = key

    companion object {
        fun fromKey(key: String): PresetTool? = entries.firstOrNull { it != UNKNOWN && it.key == key }
    }
}
