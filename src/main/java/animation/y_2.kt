// Compose's AnimatedVisibilityScope under the shrunk name the lowered visibility content uses.
package animation

typealias y_2 = androidx.compose.animation.AnimatedVisibilityScope
