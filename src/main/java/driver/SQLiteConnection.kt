// SharedUtils' name for androidx.sqlite's driver connection.
package driver

typealias SQLiteConnection = androidx.sqlite.SQLiteConnection
