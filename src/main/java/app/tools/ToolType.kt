package app.tools

/**
 * The tools that the second copy of home (app/home/HomeScreenEntry.kt) routes a picked image to; its
 * handleMediaAction names each. [analyticsFeature] is the feature name the media picker logs: the one the
 * running home logs where it has the tool (ai_avatars, ai_style, colorize, ai_video), else the tool's name.
 */
enum class ToolType(val analyticsFeature: String) {
    AI_AVATARS("ai_avatars"),
    HDR("hdr"),
    STYLE("ai_style"),
    REALISM_CHECKER("realism_checker"),
    AGE("age"),
    COLOR("colorize"),
    VIDEO("ai_video"),
}
