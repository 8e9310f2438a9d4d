// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ui

typealias Alignment = androidx.compose.ui.text.style.LineHeightStyle.Alignment
