// The names under which the decompiled tree uses these library classes, joined to the real ones.
package anim

typealias AnimationSpec<T> = androidx.compose.animation.core.AnimationSpec<T>
typealias AnimationVector1D = androidx.compose.animation.core.AnimationVector1D
