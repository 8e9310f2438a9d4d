// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ib

typealias a_2 = androidx.sqlite.SQLiteConnection
typealias c_2 = androidx.sqlite.SQLiteStatement

/** A SQLite driver (ToolActionTask kind 8 opens a connection with it). */
typealias b_2 = androidx.sqlite.SQLiteDriver
