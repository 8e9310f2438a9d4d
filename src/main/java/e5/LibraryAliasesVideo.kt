// The text input service and the IME options of a legacy text field under the shrunk names of SwitchLambda kind 3.
package e5

typealias v_2 = androidx.compose.ui.text.input.TextInputService
typealias k = androidx.compose.ui.text.input.ImeOptions
