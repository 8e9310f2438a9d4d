// The names under which the decompiled tree uses these library classes, joined to the real ones.
package B0

typealias PointerInputChange = androidx.compose.ui.input.pointer.PointerInputChange
