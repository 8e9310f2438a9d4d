package questionnaire

/**
 * defaultOption may be null, and nothing requires it to be one of options.
 */
data class QuestionModel(
    val textRes: Int,
    val options: List<OptionModel>,
    val defaultOption: OptionModel?,
) {
    /** The question, under the name the questionnaire screen reads. */
    val titleRes: Int get() = textRes

    /** The answer that Skip gives (none: no Skip). */
    val skipOption: OptionModel? get() = defaultOption
}
