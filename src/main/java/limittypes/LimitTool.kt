package limittypes

/** The tool whose usage limit was reached (the limit error dialog's "tool" argument). */
enum class LimitTool {
    AI_AVATARS,
    AI_STYLES,
    AI_VIDEO,
}
