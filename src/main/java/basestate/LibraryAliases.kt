// The names under which the decompiled tree uses these library classes, joined to the real ones.
package basestate

typealias BaseSavedState = androidx.preference.Preference.BaseSavedState
