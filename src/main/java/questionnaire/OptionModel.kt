package questionnaire

/**
 * Sealed, so a when over option kinds is exhaustive and every kind carries a value.
 */
sealed class OptionModel {
    abstract val value: String

    /** The picked value, as DispatchingFunction kind 15 reads it. */
    fun value(): String = value
}
