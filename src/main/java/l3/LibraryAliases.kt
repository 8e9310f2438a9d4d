// The names under which the decompiled tree uses these library classes, joined to the real ones.
package l3

typealias b_2 = androidx.compose.runtime.saveable.SaveableStateHolder
typealias e_2 = androidx.compose.runtime.saveable.SaveableStateRegistry
