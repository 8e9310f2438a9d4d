// Compose foundation's mouse wheel scrolling (module-internal) under the shrunk name of SwitchLambda kind 13, a copy of
// the library's own animation-frame lambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ek

internal typealias c_2 = androidx.compose.foundation.gestures.MouseWheelScrollingLogic
