// The names under which the decompiled tree uses these library classes, joined to the real ones.
package stateholder

/** The saveable state holder the dialog entries keep their state in. */
typealias StateHolder = androidx.compose.runtime.saveable.SaveableStateHolder
