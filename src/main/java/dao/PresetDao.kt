package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.content.model.PresetEntity

/**
 * The presets of the preset themes (Room DAO code, written against the Room runtime as its
 * generated code would be).
 */
class PresetDao(@JvmField val database: RoomDatabase) {

    private val insertAdapter = object : EntityInsertAdapter<PresetEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `presets` (`id`,`themeId`,`name`,`imageFileName`,`image2FileName`,`videoFileName`,`gender`,`model`,`promptId`,`boostCost`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: PresetEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.themeId)
            statement.bindText(3, entity.name)
            statement.bindText(4, entity.imageFileName)
            statement.bindTextOrNull(5, entity.image2FileName)
            statement.bindTextOrNull(6, entity.videoFileName)
            statement.bindTextOrNull(7, entity.gender)
            statement.bindTextOrNull(8, entity.model)
            statement.bindTextOrNull(9, entity.promptId)
            entity.boostCost?.let { statement.bindLong(10, it.toLong()) } ?: statement.bindNull(10)
        }
    }

    suspend fun insertPresets(presets: List<PresetEntity>) {
        performSuspending(database, false, true) { insertAdapter.insert(it, presets) }
    }

    /** The first preset with this prompt id, or null. */
    suspend fun queryPresetById(promptId: String): PresetEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare(
                "SELECT `id`,`themeId`,`name`,`imageFileName`,`image2FileName`,`videoFileName`,`gender`,`model`,`promptId`,`boostCost` FROM presets WHERE promptId = ? LIMIT 1"
            ).use {
                it.bindText(1, promptId)
                if (it.step()) readPreset(it) else null
            }
        }

    /** Every preset with the title of its theme as its category. */
    suspend fun queryPresetMatches(): List<PresetMatch> =
        performSuspending(database, true, false) { connection ->
            connection.prepare(
                "SELECT presets.id, presets.themeId, presets.name, preset_themes.title, presets.gender FROM presets INNER JOIN preset_themes ON presets.themeId = preset_themes.id"
            ).use {
                val result = ArrayList<PresetMatch>()
                while (it.step()) {
                    result.add(PresetMatch(it.getLong(0), it.getLong(1), it.getText(2), it.textOrNull(3), it.textOrNull(4)))
                }
                result
            }
        }
    /** The preset with this id, or null. */
    suspend fun queryPresetByRowId(id: Long): PresetEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare(
                "SELECT `id`,`themeId`,`name`,`imageFileName`,`image2FileName`,`videoFileName`,`gender`,`model`,`promptId`,`boostCost` FROM presets WHERE id = ? LIMIT 1"
            ).use {
                it.bindLong(1, id)
                if (it.step()) readPreset(it) else null
            }
        }

    /** The home section (its tool settings: face crop, boost cost) that holds the preset with this id, or null. */
    suspend fun querySectionOfPreset(id: Long): app.content.model.HomeSectionEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare(
                "SELECT home_sections.id, home_sections.tool, home_sections.title, home_sections.model, home_sections.analyticsName, home_sections.uiType, home_sections.cropFace, home_sections.boostCost FROM presets INNER JOIN preset_themes ON presets.themeId = preset_themes.id INNER JOIN home_sections ON preset_themes.homeSectionId = home_sections.id WHERE presets.id = ? LIMIT 1"
            ).use {
                it.bindLong(1, id)
                if (it.step()) {
                    app.content.model.HomeSectionEntity(
                        it.getLong(0), it.getText(1), it.textOrNull(2), it.textOrNull(3), it.textOrNull(4), it.getText(5),
                        if (it.isNull(6)) null else it.getLong(6) != 0L,
                        if (it.isNull(7)) null else it.getLong(7).toInt(),
                    )
                } else {
                    null
                }
            }
        }
}

/** A preset as saved generations are matched to it: by name, theme title and gender. */
data class PresetMatch(
    val id: Long,
    val presetThemeId: Long,
    val name: String,
    val category: String?,
    val gender: String?
)
