package avatars

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import tap.photo.boost.restoration.features.ai_avatars.data.db.TalneRixDatabase_Impl

/**
 * Creates and checks the schema of the AI avatars database (version 1: table ai_preset_themes).
 */
class AiAvatarsOpenHelper(
    private val database: TalneRixDatabase_Impl,
) : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `ai_preset_themes` (`name` TEXT NOT NULL, `items` TEXT, PRIMARY KEY(`name`))",
        )
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')",
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ai_preset_themes`")
    }

    override fun onCreate(connection: SQLiteConnection) = Unit

    override fun onOpen(connection: SQLiteConnection) = database.onConnectionOpened(connection)

    override fun onPreMigrate(connection: SQLiteConnection) = Unit

    override fun onPostMigrate(connection: SQLiteConnection) = Unit

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val columns = mutableSetOf<String>()
        connection.prepare("PRAGMA table_info(`ai_preset_themes`)").use { statement ->
            while (statement.step()) {
                columns += statement.getText(1)
            }
        }
        return if (columns.containsAll(listOf("name", "items"))) {
            ValidationResult(true, null)
        } else {
            ValidationResult(false, "ai_preset_themes(...) has columns $columns")
        }
    }

    private companion object {
        const val IDENTITY_HASH = "ai_preset_themes_v1"
    }
}
