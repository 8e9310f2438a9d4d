// Compose's AnimatedVisibilityScope under the shrunk name the lowered animated content uses.
package u

typealias q_2 = androidx.compose.animation.AnimatedVisibilityScope
