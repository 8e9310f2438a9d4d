package questionnaire

/**
 * defaultOption may be null, and nothing requires it to be one of options.
 */
data class QuestionModel(
    val textRes: Int,
    val options: List<OptionModel>,
    val defaultOption: OptionModel?,
)
