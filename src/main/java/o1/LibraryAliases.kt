// The names under which the decompiled tree uses these library classes, joined to the real ones.
package o1

typealias c_2 = androidx.compose.animation.core.Animatable<*, *>
typealias n0_2 = androidx.compose.foundation.MutatorMutex
