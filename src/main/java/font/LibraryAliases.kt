// The names under which the decompiled tree uses these library classes, joined to the real ones.
package font

typealias FontWeight = androidx.compose.ui.text.font.FontWeight
