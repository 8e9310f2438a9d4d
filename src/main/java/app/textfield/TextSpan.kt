// Compose's TextRange under the name ScreenEventHandler kind 6 (a text field's composition) uses, joined to the real one.
package app.textfield

typealias TextSpan = androidx.compose.ui.text.TextRange
