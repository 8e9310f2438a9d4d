// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.sqlite

typealias Database = androidx.room.Database
