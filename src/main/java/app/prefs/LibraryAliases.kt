// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.prefs

typealias Preferences = androidx.datastore.preferences.core.Preferences
