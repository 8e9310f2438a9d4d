package loading

/**
 * Whether a transformation run uploads a new photo (START) or re-runs one already uploaded (RESTART).
 */
enum class StartType { START, RESTART }
