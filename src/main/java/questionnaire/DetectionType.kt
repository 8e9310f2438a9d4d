package questionnaire

/**
 * The questions of the walkthrough questionnaire. The order is the one
 * WalkthroughViewModel.buildQuestion branches on (by ordinal).
 */
enum class DetectionType {
    GENDER,
    AGE,
    PURPOSE,
    VIBE,
}

typealias QuestionType = DetectionType
