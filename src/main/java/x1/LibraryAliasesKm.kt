// The names under which MessagingUtils' lowered layouts use these library classes, joined to the real ones.
package x1

typealias e0_2 = androidx.compose.ui.Modifier
typealias e_2 = androidx.compose.foundation.layout.Arrangement.Vertical
typealias h1_2 = androidx.compose.foundation.layout.PaddingValues
typealias h_2 = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
typealias m1_2 = androidx.compose.ui.layout.MeasurePolicy

/** PaddingValues(start, top, end, bottom), in dp. */
fun h1_2(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
    androidx.compose.foundation.layout.PaddingValues(start.dp0(), top.dp0(), end.dp0(), bottom.dp0())

private fun Float.dp0() = androidx.compose.ui.unit.Dp(this)
