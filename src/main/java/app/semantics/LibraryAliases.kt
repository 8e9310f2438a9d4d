// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.semantics

typealias SemanticsActions = androidx.compose.ui.semantics.SemanticsActions
