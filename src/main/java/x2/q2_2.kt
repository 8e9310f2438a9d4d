// Material 3's tooltip scope under the shrunk name the lowered code uses.
package x2

typealias q2_2 = androidx.compose.material3.TooltipScope
