// The names under which the decompiled tree uses these library classes, joined to the real ones.
package x2

/** Material 3's tooltip state (DispatchingFunction kind 28). */
typealias r2_2 = androidx.compose.material3.TooltipState
