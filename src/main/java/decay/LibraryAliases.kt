// The names under which the decompiled tree uses these library classes, joined to the real ones.
package decay

typealias DecayAnimation<T1, T2> = androidx.compose.animation.core.DecayAnimation<T1, T2>
