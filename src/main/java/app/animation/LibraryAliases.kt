// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.animation

// ActionRunner's names (kind 7: an infinite transition's animated value takes new bounds; kinds 18 and 19: the
// modal bottom sheet's predictive-back progress and its motion specs).
typealias AnimSpec = androidx.compose.animation.core.AnimationSpec<Any?>
typealias AnimationEntry = androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<Any?, *>
typealias AnimatableValue = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
typealias MotionSpec = androidx.compose.animation.core.FiniteAnimationSpec<Float>
