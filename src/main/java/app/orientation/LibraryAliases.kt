// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.orientation

typealias Orientation = androidx.compose.foundation.gestures.Orientation
