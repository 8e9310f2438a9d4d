// The names under which the decompiled tree uses these library classes, joined to the real ones.
package dbdriver

typealias Database = androidx.room.Database
