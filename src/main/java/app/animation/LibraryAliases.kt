// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.animation

typealias TransitionState<T> = androidx.compose.animation.core.TransitionState<T>
