package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.content.model.HomeSectionEntity
import app.content.model.PresetThemeEntity

/**
 * The preset themes of the home sections (Room DAO code, written against the Room runtime as its
 * generated code would be). Also replaces the stored sections when new main content arrives.
 */
class PresetThemeDao(@JvmField val database: RoomDatabase) {

    private val sectionInsertAdapter = HomeSectionInsertAdapter()

    private val themeInsertAdapter = object : EntityInsertAdapter<PresetThemeEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `preset_themes` (`id`,`homeSectionId`,`boostCost`,`title`,`model`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: PresetThemeEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.homeSectionId)
            entity.boostCost?.let { statement.bindLong(3, it.toLong()) } ?: statement.bindNull(3)
            statement.bindTextOrNull(4, entity.title)
            statement.bindTextOrNull(5, entity.model)
        }
    }

    /** Drops every stored section, theme and preset. */
    suspend fun clearActivePresetThemesAndPresets() {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM presets").use { it.step() }
            connection.prepare("DELETE FROM preset_themes").use { it.step() }
            connection.prepare("DELETE FROM home_sections").use { it.step() }
        }
    }

    /** Inserts the sections and gives their row ids, one per section in list order. */
    suspend fun insertHomeSectionsAndActivate(sections: List<HomeSectionEntity>): List<Long> =
        performSuspending(database, false, true) { sectionInsertAdapter.insertAndReturnIdsList(it, sections) }

    /** Inserts the themes and gives their row ids, one per theme in list order. */
    suspend fun savePresetThemesToDatabase(themes: List<PresetThemeEntity>): List<Long> =
        performSuspending(database, false, true) { themeInsertAdapter.insertAndReturnIdsList(it, themes) }

    suspend fun getThemesByIds(ids: List<Long>): List<PresetThemeEntity> =
        performSuspending(database, true, false) { connection ->
            val sql = StringBuilder("SELECT * FROM preset_themes WHERE id IN (")
            androidx.room.util.appendPlaceholders(sql, ids.size)
            sql.append(") ORDER BY id ASC")
            connection.prepare(sql.toString()).use { statement ->
                ids.forEachIndexed { i, id -> statement.bindLong(i + 1, id) }
                readThemes(statement)
            }
        }

    /**
     * The themes whose home section has the tool [tool] (case-insensitive), by id, read on [connection]: the
     * first commit's query of app/workdb/WorkSpecQuery.kt kind 21 (out), which app.avatars.jobs.AvatarSuspendWorker
     * kind 0 runs on this DAO's [database].
     */
    fun themesByTool(connection: androidx.sqlite.SQLiteConnection, tool: String): List<PresetThemeEntity> =
        connection.prepare(
            "SELECT preset_themes.* FROM preset_themes INNER JOIN home_sections ON preset_themes.homeSectionId = home_sections.id " +
                "WHERE LOWER(home_sections.tool) = LOWER(?) ORDER BY preset_themes.id ASC"
        ).use { statement ->
            statement.bindText(1, tool)
            readThemes(statement)
        }

    /** The preset_themes rows [statement] steps through. */
    private fun readThemes(statement: SQLiteStatement): List<PresetThemeEntity> {
        val id = androidx.room.util.getColumnIndexOrThrow(statement, "id")
        val section = androidx.room.util.getColumnIndexOrThrow(statement, "homeSectionId")
        val boostCost = androidx.room.util.getColumnIndexOrThrow(statement, "boostCost")
        val title = androidx.room.util.getColumnIndexOrThrow(statement, "title")
        val model = androidx.room.util.getColumnIndexOrThrow(statement, "model")
        val result = ArrayList<PresetThemeEntity>()
        while (statement.step()) {
            result.add(
                PresetThemeEntity(
                    statement.getLong(id),
                    statement.getLong(section),
                    if (statement.isNull(boostCost)) null else statement.getLong(boostCost).toInt(),
                    statement.textOrNull(title),
                    statement.textOrNull(model)
                )
            )
        }
        return result
    }

    /**
     * The themes of [ids] with their presets, by id (the first commit's query:
     * app.content.actions.PresetLoader.getThemesByIds, its rows read by DispatchingFunction kind 17),
     * under the name app.avatars.jobs.AvatarSuspendWorker kind 0 calls.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadPresetThemesByIds(ids: List<Long>): List<home.sections.ThemeWithPresets> {
        val sql = StringBuilder("SELECT * FROM preset_themes WHERE id IN (")
        androidx.room.util.appendPlaceholders(sql, ids.size)
        sql.append(") ORDER BY id ASC")
        val loader = app.content.actions.PresetLoader(database as tap.photo.boost.restoration.main_data.data.local.db.MainDatabase)
        val query = app.dispatch5.DispatchingFunction(loader, sql.toString(), ArrayList(ids), 17)
        return performSuspending(database, true, true) { query(it) } as List<home.sections.ThemeWithPresets>
    }
}
