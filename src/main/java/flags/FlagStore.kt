// The names under which the decompiled tree uses these library classes, joined to the real ones.
package flags

/** The screen below's saved state, where DispatchingFunction kind 0 leaves the confetti flag that home reads. */
typealias FlagStore = androidx.lifecycle.SavedStateHandle
