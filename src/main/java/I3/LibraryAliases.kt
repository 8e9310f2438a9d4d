// The names under which the decompiled tree uses these library classes, joined to the real ones.
package I3

typealias SupportSQLiteOpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
