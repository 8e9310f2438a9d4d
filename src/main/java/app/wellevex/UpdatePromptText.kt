package app.wellevex

/**
 * A data class, so equality compares the text value.
 */
data class UpdatePromptText(
    val text: e5.u_2
) : PromptAction
