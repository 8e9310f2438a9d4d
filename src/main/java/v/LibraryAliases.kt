// The names under which the decompiled tree uses these library classes, joined to the real ones.
package v

typealias AnimationState<T1, T2> = androidx.compose.animation.core.AnimationState<T1, T2>
typealias AnimationVector1D = androidx.compose.animation.core.AnimationVector1D
