// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.semantics

typealias Publisher = com.google.firebase.events.Publisher
typealias SemanticsActions = androidx.compose.ui.semantics.SemanticsActions
