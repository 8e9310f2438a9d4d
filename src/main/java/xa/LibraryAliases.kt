// Room's configuration and journal mode under the shrunk names of ToolActionTask kind 8, joined to the real ones.
package xa

typealias b_2 = androidx.room.DatabaseConfiguration
typealias r_2 = androidx.room.RoomDatabase.JournalMode
