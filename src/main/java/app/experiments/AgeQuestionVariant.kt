package app.experiments

/**
 * The A/B groups of the walkthrough's age question: only VARIANT_A is asked it.
 */
enum class AgeQuestionVariant {
    BASELINE,
    VARIANT_A,
}
