// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.work.model

typealias Constraints = androidx.compose.ui.unit.Constraints
