package home

/**
 * The tools the home screen offers; each opens its own flow. The order is the first commit's (its
 * picker source and feature names go by ordinal, see app.home2.ToolLaunchAction).
 */
enum class HomeToolType {
    ENHANCE,
    DYNAMIC_TOOL,
    AI_AVATARS,
    LOOKS,
    AI_VIDEO,
    COLORIZE,
    EDIT,
    VIDEO_UPSCALE;

    companion object {
        // The names under which other first-commit files call some of the tools.
        /** The AI image tool of a preset (the dynamic image tool). */
        @JvmField
        val EDIT_AI = DYNAMIC_TOOL

        /** AI avatars from several photos. */
        @JvmField
        val VIBE_MATCH = AI_AVATARS

        /** An AI video from a photo. */
        @JvmField
        val GENERATE_AI = AI_VIDEO

        /** The editing tools over a photo. */
        @JvmField
        val MAKE_IT_POP = EDIT

        @JvmField
        val ENHANCE_PRESET = EDIT

        /** Video upscale. */
        @JvmField
        val VIDEO_AI = VIDEO_UPSCALE

        @JvmField
        val UPSCALE = VIDEO_UPSCALE
    }
}
