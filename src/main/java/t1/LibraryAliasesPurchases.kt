// Compose foundation's scrolling classes under the shrunk names of DispatchingFunction (kinds 23 and 24, copies of the
// library's own lambdas), joined to the real (partly module-internal) classes.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t1

/** The node that scrolls a child into view, its scrolling logic and the scope it scrolls in. */
internal typealias h_2 = androidx.compose.foundation.gestures.ContentInViewNode
internal typealias z2_2 = androidx.compose.foundation.gestures.ScrollingLogic
internal typealias l2_2 = androidx.compose.foundation.gestures.NestedScrollScope

/** A scroll scope (a fling scrolls by in it), and the fling behaviour the fling's frame lambda came from (inferred). */
typealias k2_2 = androidx.compose.foundation.gestures.ScrollScope
internal typealias k = androidx.compose.foundation.gestures.DefaultFlingBehavior

/** A layout's orientation. */
typealias l1_2 = androidx.compose.foundation.gestures.Orientation
