// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.nodes

typealias SemanticsModifier = androidx.compose.ui.semantics.SemanticsModifier
