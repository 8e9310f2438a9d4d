// Compose foundation's KeyboardActionRunner (module-internal, public in bytecode) under the shrunk name n0_2 kind 14
// casts its capture to: that kind is a text field's IME action lambda, which runs the action for the given ImeAction.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p2

internal typealias u_2 = androidx.compose.foundation.text.KeyboardActionRunner
