package onboarding

/** An answer of the onboarding's purpose question: the value its analytics event carries. */
interface PurposeOption {
    fun analyticsValue(): String
}
