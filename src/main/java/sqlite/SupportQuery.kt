// SharedUtils' name for a SupportSQLite query.
package sqlite

typealias SupportQuery = androidx.sqlite.db.SupportSQLiteQuery
