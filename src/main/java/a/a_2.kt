// Room's statement helpers under the shrunk name the lowered code calls.
package a

import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteStatement

object a_2 {
    /** The index of the result column [name], or -1 when there is none. */
    @JvmStatic
    fun w(statement: SQLiteStatement, name: String): Int = getColumnIndex(statement, name)
}
