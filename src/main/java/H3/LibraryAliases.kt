// The names under which the decompiled tree uses these library classes, joined to the real ones.
package H3

/** A Room connection (the DAO queries' argument; its members: app/actions/ActionHandlerNames.kt). */
typealias a_2 = androidx.sqlite.SQLiteConnection
