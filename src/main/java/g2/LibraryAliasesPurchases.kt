// Compose foundation's text field internals under the shrunk names of DispatchingFunction (kinds 5 and 8), a copy of
// the library's own lambdas: the names join the real (module-internal) classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g2

/** The key commands of a text field, matched by ordinal. */
internal typealias o0_2 = androidx.compose.foundation.text.KeyCommand

/** A text field's key input handler. */
internal typealias j1_2 = androidx.compose.foundation.text.TextFieldKeyInput

/** The legacy (value-based) text field's state. */
internal typealias w0_2 = androidx.compose.foundation.text.LegacyTextFieldState
