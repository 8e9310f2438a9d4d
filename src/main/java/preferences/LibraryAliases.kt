// The names under which the decompiled tree uses these library classes, joined to the real ones.
package preferences

typealias PreferenceValues = androidx.datastore.preferences.core.MutablePreferences
typealias PreferenceListener = android.content.SharedPreferences.OnSharedPreferenceChangeListener
