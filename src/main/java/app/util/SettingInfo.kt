package app.util

/**
 * A settings row as RowFragment draws it: its title [name] (string resource), the value its tap
 * hands on ([isClickable]; null for a row without a tap), and either the arrow or the text
 * ([arrowReplacementText], string resource) at its end.
 */
data class SettingInfo(
    val name: Int,
    val isClickable: Int?,
    val hasArrow: Boolean,
    val arrowReplacementText: Int?,
)
