// The names under which the decompiled tree uses these library classes, joined to the real ones.
package l3

/** A saveable state provider's registry (DispatchingFunction kind 14). */
typealias h_2 = androidx.compose.runtime.saveable.SaveableStateRegistry

/** A state value's saver (n0_2 kind 2: mutableStateSaver's restore of the inner value). */
typealias i_2 = androidx.compose.runtime.saveable.Saver<Any?, Any>
