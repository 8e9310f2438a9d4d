// Compose foundation's ScrollingLogic (module-internal, public in bytecode) under the shrunk name n0_2 kind 25 casts its
// capture to: that kind is the logic's scroll for overscroll, which the library's own lambda runs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gesture

internal typealias m2_2 = androidx.compose.foundation.gestures.ScrollingLogic
