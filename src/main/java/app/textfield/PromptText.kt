// The name under which the first commit's ScreenEventHandler (kind 2, the prompt Inspire me puts in) uses Compose's
// TextFieldValue, joined to the real one.
package app.textfield

typealias PromptText = androidx.compose.ui.text.input.TextFieldValue
