// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.home.loader

typealias Animatable<T1, T2> = androidx.compose.animation.core.Animatable<T1, T2>
typealias Animation<T1, T2> = androidx.compose.animation.core.Animation<T1, T2>
typealias AnimationEndReason = androidx.compose.animation.core.AnimationEndReason
typealias AnimationSpec<T> = androidx.compose.animation.core.AnimationSpec<T>
typealias AnimationState<T1, T2> = androidx.compose.animation.core.AnimationState<T1, T2>
typealias AnimationVector = androidx.compose.animation.core.AnimationVector
typealias Easing = androidx.compose.animation.core.Easing
typealias FiniteAnimationSpec<T> = androidx.compose.animation.core.FiniteAnimationSpec<T>
typealias TwoWayConverter<T1, T2> = androidx.compose.animation.core.TwoWayConverter<T1, T2>
typealias VectorizedAnimationSpec<T> = androidx.compose.animation.core.VectorizedAnimationSpec<T>
typealias v1_2 = androidx.compose.animation.core.TweenSpec<Float>
