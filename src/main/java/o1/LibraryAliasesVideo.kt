// Compose animation's state of a running animation and its infinite transition under the shrunk names of SwitchLambda
// kinds 7 and 8 (copies of the library's own lambdas).
package o1

typealias k = androidx.compose.animation.core.AnimationState<*, *>
typealias f0_2 = androidx.compose.animation.core.InfiniteTransition
