package app.columns

import androidx.sqlite.SQLiteStatement

/** The preset DAOs' column lookup. */
object ArgEncoder {
    /** The index of column [name] in [statement]'s result, or -1 when it has none (Room's getColumnIndex). */
    @JvmStatic
    fun findColumnIndex(statement: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndex(statement, name)
}
