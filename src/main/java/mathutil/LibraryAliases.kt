// The names under which the decompiled tree uses these library classes, joined to the real ones.
package mathutil

typealias MathUtils = androidx.compose.ui.unit.fontscaling.MathUtils
