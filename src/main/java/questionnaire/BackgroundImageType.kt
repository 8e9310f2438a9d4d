package questionnaire

/**
 * The background art of an image page.
 */
enum class BackgroundImageType {
    SEE_YOURSELF,
    ENDLESS_POSSIBILITIES,
}

typealias ImagePageKind = BackgroundImageType
