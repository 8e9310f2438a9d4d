// Room's database builder under the name ComposeUtils uses, joined to the real one.
package app.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

typealias DatabaseBuilder = RoomDatabase.Builder<*>

/** Room's file-backed builder for [klass] (an abstract RoomDatabase class) stored in [name]. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun DatabaseBuilder(context: Context, klass: Class<*>, name: String): DatabaseBuilder =
    Room.databaseBuilder(context, klass as Class<RoomDatabase>, name)
