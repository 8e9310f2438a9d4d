package questionnaire

/**
 * tagRes is nullable here, unlike the tag in the emoji option.
 */
data class OptionModelWithTextImage(
    val tagRes: Int?,
    val iconRes: Int,
    val textRes: Int,
    override val value: String,
) : OptionModel() {
    /** The tag, picture and text, under the names the questionnaire screen reads. */
    val badgeRes: Int? get() = tagRes
    val imageRes: Int get() = iconRes
    val titleRes: Int get() = textRes
}
