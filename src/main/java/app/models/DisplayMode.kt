package app.models

/**
 * How a result screen shows its picture (the AI image and image preview view models' displayMode): the result alone,
 * or the before/after animation over the source (the result entry's isAnimation).
 */
enum class DisplayMode {
    RESULT,
    BEFORE_AFTER_ANIMATION,
}
