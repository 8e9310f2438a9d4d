package transformationtype

/**
 * The kinds of transformation whose loader durations are remembered apart.
 */
enum class TransformationType { ENHANCE, COLORIZE, AI_AVATAR, AI_STYLE, AI_VIDEO }
