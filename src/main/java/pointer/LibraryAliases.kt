// The names under which the decompiled tree uses these library classes, joined to the real ones.
package pointer

typealias PointerInputScope = androidx.compose.ui.input.pointer.PointerInputScope
