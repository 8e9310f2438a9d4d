package sqliteutil

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

object SQLiteUtils {
    /** androidx.sqlite's SQLiteConnection.execSQL(sql). */
    @JvmStatic
    fun execSQL(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
}
