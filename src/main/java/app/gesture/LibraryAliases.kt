// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.gesture

typealias Orientation = androidx.compose.foundation.gestures.Orientation
typealias l1_2 = androidx.compose.foundation.gestures.Orientation

/** The animation state of a bring-into-view scroll (ToolActionTask kind 2). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal typealias z2_2 = androidx.compose.foundation.gestures.UpdatableAnimationState
