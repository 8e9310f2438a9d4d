// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.scroll

typealias m0_2 = androidx.compose.foundation.gestures.Orientation
