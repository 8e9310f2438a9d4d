package questionnaire

/**
 * An option shown with an emoji, plus tag and text resource ids.
 */
data class OptionModelWithEmoji(
    val emoji: String,
    val tagRes: Int,
    val textRes: Int,
    override val value: String,
) : OptionModel() {
    /** The tag and text, under the names the questionnaire screen reads. */
    val badgeRes: Int get() = tagRes
    val titleRes: Int get() = textRes
}
