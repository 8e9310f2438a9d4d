// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.input

typealias PointerInputChange = androidx.compose.ui.input.pointer.PointerInputChange

/** The platform's input event: app/camera/ValueAction kind 8 only casts its value to it (no caller hands one). */
typealias InputEvent = android.view.InputEvent
