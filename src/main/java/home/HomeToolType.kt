package home

/** The tools the home screen offers; each opens its own flow. */
enum class HomeToolType {
    ENHANCE,
    ENHANCE_PRESET,
    COLORIZE,
    EDIT,
    EDIT_AI,
    LOOKS,
    MAKE_IT_POP,
    VIBE_MATCH,
    UPSCALE,
    VIDEO_UPSCALE,
    VIDEO_AI,
    AI_VIDEO,
    AI_AVATARS,
    GENERATE_AI,
    DYNAMIC_TOOL
}
