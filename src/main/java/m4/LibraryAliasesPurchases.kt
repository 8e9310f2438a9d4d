// The names under which the decompiled tree uses these library classes, joined to the real ones.
package m4

/** A layout's measure scope and its intrinsic side, where isLookingAhead is read (DispatchingFunction kind 21). */
typealias x0_2 = androidx.compose.ui.layout.MeasureScope
typealias t_2 = androidx.compose.ui.layout.IntrinsicMeasureScope

/** A measured child. */
typealias i1_2 = androidx.compose.ui.layout.Placeable
