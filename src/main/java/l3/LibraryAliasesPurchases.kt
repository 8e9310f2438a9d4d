// The names under which the decompiled tree uses these library classes, joined to the real ones.
package l3

/** A saveable state provider's registry (DispatchingFunction kind 14). */
typealias h_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
