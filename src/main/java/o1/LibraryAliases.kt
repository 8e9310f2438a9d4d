// The names under which the decompiled tree uses these library classes, joined to the real ones.
package o1

typealias c_2 = androidx.compose.animation.core.Animatable<*, *>
typealias n0_2 = androidx.compose.foundation.MutatorMutex

/** The animatable's value as a state (Animatable.asState()), as the lowered code reads it. */
val c_2.c: androidx.compose.runtime.State<*> get() = asState()

/** An animation state's value holder: the state itself. */
val androidx.compose.runtime.State<*>.b: androidx.compose.runtime.State<*> get() = this

/** The animatable's current value (Animatable.value). */
fun c_2.d(): Any? = value
