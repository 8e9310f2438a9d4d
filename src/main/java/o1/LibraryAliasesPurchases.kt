// Compose animation's AnimationScope under the shrunk name n0_2's kind 12 casts to (the per-frame block).
package o1

typealias i_2 = androidx.compose.animation.core.AnimationScope<*, *>
