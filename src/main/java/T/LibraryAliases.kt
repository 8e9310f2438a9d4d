// The names under which home's lowered tooltip (MultiCaseLambda case 4) uses Material 3's tooltip classes, joined to the
// real ones: its content's receiver and the tooltip's state.
package T

typealias l0_2 = androidx.compose.material3.TooltipScope
typealias o0_2 = androidx.compose.material3.TooltipState
