package avatars

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

/**
 * The avatars DAO on the Room runtime: plain SQL with bound parameters.
 */
class AiAvatarsDao(val database: RoomDatabase) : dao.AiAvatarsDao() {

    private val converters = requireNotNull(database.getTypeConverter(AiAvatarsConverters::class.java))

    fun itemsConverter(): AiAvatarsConverters = converters

    override fun getFlow(): Flow<List<AiPresetThemeModel>> =
        createFlow(database, false, arrayOf(TABLE)) { connection -> readAll(connection) }

    override suspend fun getAll(): List<AiPresetThemeModel> =
        performSuspending(database, true, false) { connection -> readAll(connection) }

    override suspend fun getByName(name: String): AiPresetThemeModel? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM $TABLE WHERE name = ?").use { statement ->
                statement.bindText(1, name)
                if (statement.step()) read(statement) else null
            }
        }

    override suspend fun replaceAll(themes: List<AiPresetThemeModel>) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM $TABLE").use { it.step() }
            connection.prepare("INSERT OR REPLACE INTO $TABLE (name, items) VALUES (?, ?)").use { statement ->
                for (theme in themes) {
                    statement.bindText(1, theme.name)
                    val items = converters.toJson(theme.items)
                    if (items == null) statement.bindNull(2) else statement.bindText(2, items)
                    statement.step()
                    statement.reset()
                }
            }
        }
    }

    private fun readAll(connection: SQLiteConnection): List<AiPresetThemeModel> =
        connection.prepare("SELECT * FROM $TABLE ORDER BY rowid").use { statement ->
            val themes = ArrayList<AiPresetThemeModel>()
            while (statement.step()) {
                themes += read(statement)
            }
            themes
        }

    private fun read(statement: SQLiteStatement): AiPresetThemeModel {
        val names = statement.getColumnNames()
        val nameIndex = names.indexOf("name")
        val itemsIndex = names.indexOf("items")
        val items = if (statement.isNull(itemsIndex)) null else converters.fromJson(statement.getText(itemsIndex))
        return AiPresetThemeModel(statement.getText(nameIndex), items)
    }

    private companion object {
        const val TABLE = "ai_preset_themes"
    }
}
