package questionnaire

/**
 * tagRes is nullable here, unlike the tag in the emoji option.
 */
data class OptionModelWithTextImage(
    val tagRes: Int?,
    val iconRes: Int,
    val textRes: Int,
    override val value: String,
) : OptionModel()
