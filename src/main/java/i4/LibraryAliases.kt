// The names under which the decompiled tree uses these library classes, joined to the real ones.
package i4

typealias PointerInputChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias m_2 = androidx.compose.ui.input.pointer.PointerEventPass
typealias y_2 = androidx.compose.ui.input.pointer.PointerInputScope
typealias u_2 = androidx.compose.ui.input.pointer.PointerInputChange
typealias l_2 = androidx.compose.ui.input.pointer.PointerEvent
typealias n0_2 = androidx.compose.ui.input.pointer.AwaitPointerEventScope
