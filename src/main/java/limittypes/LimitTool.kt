package limittypes

/**
 * The tool whose usage limit was reached (the limit error dialog's "tool" argument): the two tools
 * with plan limits, whose directions open the dialog (the AI avatars' and the AI video's free, lite
 * and super premium limits). ScreenNavEntry kind 8 picks its texts by this order.
 */
enum class LimitTool {
    AI_AVATARS,
    AI_VIDEO,
}
