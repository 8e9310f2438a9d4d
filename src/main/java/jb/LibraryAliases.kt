// The name under which UiHelpers' query binder uses androidx.sqlite's program, joined to the real one.
package jb

typealias d_2 = androidx.sqlite.db.SupportSQLiteProgram
