// The names under which the decompiled tree uses these library classes, joined to the real ones.
package S0

typealias TextRange = androidx.compose.ui.text.TextRange
