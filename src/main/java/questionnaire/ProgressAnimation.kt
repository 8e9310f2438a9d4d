package questionnaire

/**
 * How a before/after page reveals the after image.
 */
enum class ProgressAnimation {
    REVEAL_END_ON_CENTER,
    TUTORIAL,
}

typealias RevealAnimation = ProgressAnimation
