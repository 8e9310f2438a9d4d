/*
 * An answer option shown as plain text, with the value recorded when it is picked.
 */
package questionnaire

data class OptionModelWithText(
    val text: String,
    override val value: String,
) : OptionModel()
