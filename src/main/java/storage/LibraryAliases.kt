// The names under which the decompiled tree uses these library classes, joined to the real ones.
package storage

/** The app storage folder the exporter checks free space on. */
typealias ScopedProvider = javax.inject.Provider<java.io.File>

/** The AI avatars' theme DAO on Room (ThemeSelectionViewModel reads its database through it). */
typealias DataSource = avatars.AiAvatarsDao
