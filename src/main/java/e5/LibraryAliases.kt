// The names under which the decompiled tree uses these library classes, joined to the real ones.
package e5

typealias e0_2 = androidx.compose.ui.text.input.VisualTransformation
