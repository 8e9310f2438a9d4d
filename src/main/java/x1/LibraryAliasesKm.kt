// The names under which MessagingUtils' lowered layouts use these library classes, joined to the real ones.
package x1

typealias e0_2 = androidx.compose.ui.Modifier
typealias e_2 = androidx.compose.foundation.layout.Arrangement.Vertical
typealias h1_2 = androidx.compose.foundation.layout.PaddingValues
typealias h_2 = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
typealias m1_2 = androidx.compose.ui.layout.MeasurePolicy
