// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.gesture

typealias BringIntoViewResponder = androidx.compose.foundation.relocation.BringIntoViewResponder
typealias DraggableState = androidx.compose.foundation.gestures.DraggableState
typealias Orientation = androidx.compose.foundation.gestures.Orientation
typealias OverscrollEffect = androidx.compose.foundation.OverscrollEffect
typealias ScrollableState = androidx.compose.foundation.gestures.ScrollableState
typealias l1_2 = androidx.compose.foundation.gestures.Orientation
