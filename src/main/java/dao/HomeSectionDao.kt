package dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.content.model.HomeSectionEntity
import app.content.model.PresetEntity
import app.content.model.PresetThemeEntity
import home.sections.HomeSectionWithThemesAndPresets
import home.sections.ThemeWithPresets
import kotlinx.coroutines.flow.Flow

/**
 * The home sections of the main content, with their themes and presets (Room DAO code, written
 * against the Room runtime as its generated code would be).
 */
class HomeSectionDao(@JvmField val database: RoomDatabase) {

    private val insertAdapter = HomeSectionInsertAdapter()

    /** Inserts a section and gives its row id (a new one when the entity's id is 0). */
    suspend fun insert(entity: HomeSectionEntity): Long =
        performSuspending(database, false, true) { insertAdapter.insertAndReturnId(it, entity) }

    suspend fun deleteAll() {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM home_sections").use { it.step() }
        }
    }

    /** True when the table has no rows. */
    suspend fun isEmpty(): Boolean =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT NOT EXISTS (SELECT 1 FROM home_sections)").use {
                it.step() && !it.isNull(0) && it.getLong(0) != 0L
            }
        }

    suspend fun getAll(): List<HomeSectionEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM home_sections").use { readSections(it) }
        }

    suspend fun find(id: Long): HomeSectionEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM home_sections WHERE id = ?").use {
                it.bindLong(1, id)
                readSections(it).firstOrNull()
            }
        }

    /** Every section in id order with its themes and their presets; emits again on each change. */
    @Suppress("UNCHECKED_CAST")
    fun observeHomeSections(): Flow<List<HomeSectionWithThemesAndPresets>> =
        createFlow(database, true, arrayOf("preset_themes", "presets", "home_sections"),
            app.r8.n0_2(this, 15) as (SQLiteConnection) -> List<HomeSectionWithThemesAndPresets>)

    private fun readSections(statement: SQLiteStatement): List<HomeSectionEntity> {
        val id = getColumnIndexOrThrow(statement, "id")
        val tool = getColumnIndexOrThrow(statement, "tool")
        val title = getColumnIndexOrThrow(statement, "title")
        val model = getColumnIndexOrThrow(statement, "model")
        val analyticsName = getColumnIndexOrThrow(statement, "analyticsName")
        val uiType = getColumnIndexOrThrow(statement, "uiType")
        val cropFace = getColumnIndexOrThrow(statement, "cropFace")
        val boostCost = getColumnIndexOrThrow(statement, "boostCost")
        val result = ArrayList<HomeSectionEntity>()
        while (statement.step()) {
            result.add(
                HomeSectionEntity(
                    statement.getLong(id),
                    statement.getText(tool),
                    statement.textOrNull(title),
                    statement.textOrNull(model),
                    statement.textOrNull(analyticsName),
                    statement.getText(uiType),
                    if (statement.isNull(cropFace)) null else statement.getLong(cropFace) != 0L,
                    if (statement.isNull(boostCost)) null else statement.getLong(boostCost).toInt()
                )
            )
        }
        return result
    }

    /** Fills each section's list with its themes, each with its presets already loaded. */
    private fun fetchThemesBySection(connection: SQLiteConnection, map: LongSparseArray<ArrayList<ThemeWithPresets>>) {
        if (map.isEmpty()) return
        if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, true) { fetchThemesBySection(connection, it) }
            return
        }
        val sql = StringBuilder("SELECT `id`,`homeSectionId`,`boostCost`,`title`,`model` FROM `preset_themes` WHERE `homeSectionId` IN (")
        appendPlaceholders(sql, map.size())
        sql.append(")")
        connection.prepare(sql.toString()).use { statement ->
            for (i in 0 until map.size()) statement.bindLong(i + 1, map.keyAt(i))
            val themes = ArrayList<PresetThemeEntity>()
            while (statement.step()) {
                themes.add(
                    PresetThemeEntity(
                        statement.getLong(0),
                        statement.getLong(1),
                        if (statement.isNull(2)) null else statement.getLong(2).toInt(),
                        statement.textOrNull(3),
                        statement.textOrNull(4)
                    )
                )
            }
            val presets = LongSparseArray<ArrayList<PresetEntity>>()
            themes.forEach { if (!presets.containsKey(it.id)) presets.put(it.id, ArrayList()) }
            fetchPresetsByTheme(connection, presets)
            themes.forEach { theme ->
                map.get(theme.homeSectionId)?.add(ThemeWithPresets(theme, presets.get(theme.id) ?: emptyList()))
            }
        }
    }

    private fun fetchPresetsByTheme(connection: SQLiteConnection, map: LongSparseArray<ArrayList<PresetEntity>>) {
        if (map.isEmpty()) return
        if (map.size() > 999) {
            recursiveFetchLongSparseArray(map, true) { fetchPresetsByTheme(connection, it) }
            return
        }
        val sql = StringBuilder("SELECT `id`,`themeId`,`name`,`imageFileName`,`image2FileName`,`videoFileName`,`gender`,`model`,`promptId`,`boostCost` FROM `presets` WHERE `themeId` IN (")
        appendPlaceholders(sql, map.size())
        sql.append(")")
        connection.prepare(sql.toString()).use { statement ->
            for (i in 0 until map.size()) statement.bindLong(i + 1, map.keyAt(i))
            val themeId = getColumnIndex(statement, "themeId")
            while (statement.step()) {
                map.get(statement.getLong(themeId))?.add(readPreset(statement))
            }
        }
    }

    /** The section insert, under the names the first commit's batch insert (DispatchingLambda kind 28) calls. */
    val adapter get() = SectionInserts(insertAdapter)

    class SectionInserts(private val insertAdapter: EntityInsertAdapter<HomeSectionEntity>) {
        /** Inserts every section of [sections] on [connection] (each replaces the row of its id). */
        @Suppress("UNCHECKED_CAST")
        fun insertAll(connection: SQLiteConnection, sections: List<*>) =
            insertAdapter.insert(connection, sections as Iterable<HomeSectionEntity>)
    }

    /** Fills each section's list in [map] with its themes and their presets (n0_2 kind 15: the sections' relations). */
    @Suppress("UNCHECKED_CAST")
    fun loadRelations(connection: SQLiteConnection, map: LongSparseArray<*>) =
        fetchThemesBySection(connection, map as LongSparseArray<ArrayList<ThemeWithPresets>>)
}

/** The home_sections insert (a row replaces the one of its id; id 0 takes a new one). */
internal class HomeSectionInsertAdapter : EntityInsertAdapter<HomeSectionEntity>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `home_sections` (`id`,`tool`,`title`,`model`,`analyticsName`,`uiType`,`cropFace`,`boostCost`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: HomeSectionEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.tool)
        statement.bindTextOrNull(3, entity.title)
        statement.bindTextOrNull(4, entity.model)
        statement.bindTextOrNull(5, entity.analyticsName)
        statement.bindText(6, entity.uiType)
        entity.cropFace?.let { statement.bindLong(7, if (it) 1L else 0L) } ?: statement.bindNull(7)
        entity.boostCost?.let { statement.bindLong(8, it.toLong()) } ?: statement.bindNull(8)
    }
}

/** Column i as text, or null when it is NULL. */
internal fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

internal fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindText(index, value)
}

/** A preset row in the column order of the presets table. */
internal fun readPreset(statement: SQLiteStatement): PresetEntity =
    PresetEntity(
        statement.getLong(0),
        statement.getLong(1),
        statement.getText(2),
        statement.getText(3),
        statement.textOrNull(4),
        statement.textOrNull(5),
        statement.textOrNull(6),
        statement.textOrNull(7),
        statement.textOrNull(8),
        if (statement.isNull(9)) null else statement.getLong(9).toInt()
    )
