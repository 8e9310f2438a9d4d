@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// The names under which the decompiled tree uses these library classes, joined to the real ones.
package cache

/** Firebase Sessions' cached settings (a preferences DataStore). */
internal typealias SettingsCache = com.google.firebase.sessions.settings.SettingsCache
