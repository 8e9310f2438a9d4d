// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.measure

typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
