// The names under which the decompiled tree uses these library classes, joined to the real ones.
package w

/** A clickable's visual indication (the ripple). */
typealias b0_2 = androidx.compose.foundation.Indication

/** The scroll state of a scrolling row or column. */
typealias u0_2 = androidx.compose.foundation.ScrollState
