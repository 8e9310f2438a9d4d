/*
 * A PromptAction carrying a new TextFieldValue; instances with equal values compare equal.
 */
package app.wellevex

data class UpdatePromptText(
    val text: androidx.compose.ui.text.input.TextFieldValue
) : PromptAction
