// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.scroll

typealias FlingBehavior = androidx.compose.foundation.gestures.FlingBehavior
typealias MutatePriority = androidx.compose.foundation.MutatePriority
typealias m0_2 = androidx.compose.foundation.gestures.Orientation
