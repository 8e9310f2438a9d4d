package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.content.model.ContentStatus
import app.content.model.ContentType
import app.content.model.SavedContentEntity
import app.content.model.ServiceType

/**
 * [SavedContentDao] on the saved_content table (Room DAO code, written against the Room runtime as
 * its generated code would be). Enums are stored by name.
 */
class SavedContentDaoImpl(@JvmField val database: RoomDatabase) : SavedContentDao {

    override suspend fun querySavedContent(): List<SavedContentEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM saved_content").use { readSavedContent(it) }
        }

    override suspend fun updatePresetLink(presetId: Long?, themeId: Long?, id: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE saved_content SET presetId = ?, themeId = ? WHERE id = ?").use {
                if (presetId == null) it.bindNull(1) else it.bindLong(1, presetId)
                if (themeId == null) it.bindNull(2) else it.bindLong(2, themeId)
                it.bindLong(3, id)
                it.step()
            }
        }
    }

    override suspend fun savedContentPage(type: ContentType, limit: Int, offset: Int): List<SavedContentEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM saved_content WHERE type = ? ORDER BY date DESC LIMIT ? OFFSET ?").use {
                it.bindText(1, type.name)
                it.bindLong(2, limit.toLong())
                it.bindLong(3, offset.toLong())
                readSavedContent(it)
            }
        }

    override suspend fun deleteSavedContent(ids: Collection<Long>) {
        if (ids.isEmpty()) return
        performSuspending(database, false, true) { connection ->
            val marks = ids.joinToString(",") { "?" }
            connection.prepare("DELETE FROM saved_content WHERE id IN ($marks)").use { statement ->
                ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id) }
                statement.step()
            }
        }
    }

    /** The result files of the generation [contentId] in their order (a pack holds several): the first commit's DAO body, app.dispatch.DispatchFunction kind 9. */
    @Suppress("UNCHECKED_CAST")
    suspend fun resultPaths(contentId: Long): List<String?> =
        performSuspending(database, true, false, app.dispatch.DispatchFunction(contentId, 9)) as List<String?>

    override suspend fun saveAll(items: Collection<SavedContentEntity>) {
        performSuspending(database, false, true) { savedContentInsertAdapter.insert(it, items) }
    }

    /** The insert of a row (its id 0 gets a generated one), as Room generates it for @Insert(onConflict = REPLACE). */
    private val savedContentInsertAdapter = object : EntityInsertAdapter<SavedContentEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `saved_content` (`id`,`date`,`remoteId`,`firstContentPath`,`secondContentPath`," +
                "`resultPath`,`currentStatus`,`type`,`promptId`,`prompt`,`model`,`presetId`,`themeId`,`wasViewed`," +
                "`serviceType`,`localTransformationId`,`requestId`,`presetName`,`presetThemeName`,`presetBoostCost`," +
                "`isDismissed`,`isRegeneration`,`estimatedDurationMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: SavedContentEntity) {
            fun text(index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindText(index, value)
            fun long(index: Int, value: Long?) = if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.date)
            text(3, entity.remoteId)
            text(4, entity.firstContentPath)
            text(5, entity.secondContentPath)
            text(6, entity.resultPath)
            statement.bindText(7, entity.currentStatus.name)
            statement.bindText(8, entity.type.name)
            text(9, entity.promptId)
            text(10, entity.prompt)
            text(11, entity.model)
            long(12, entity.presetId)
            long(13, entity.themeId)
            statement.bindLong(14, if (entity.wasViewed) 1L else 0L)
            text(15, entity.serviceType?.name)
            text(16, entity.localTransformationId)
            text(17, entity.requestId)
            text(18, entity.presetName)
            text(19, entity.presetThemeName)
            long(20, entity.presetBoostCost?.toLong())
            statement.bindLong(21, if (entity.isDismissed) 1L else 0L)
            statement.bindLong(22, if (entity.isRegeneration) 1L else 0L)
            long(23, entity.estimatedDurationMs?.toLong())
        }
    }

    companion object {
        /** The stored names of the row's enums (SwitchLambda kind 11 reads a row through them). */
        @JvmStatic
        fun toContentStatus(value: String): ContentStatus = ContentStatus.valueOf(value)

        @JvmStatic
        fun toContentType(value: String): ContentType = ContentType.valueOf(value)

        @JvmStatic
        fun toServiceType(value: String): ServiceType = ServiceType.valueOf(value)

        @JvmStatic
        fun readSavedContent(statement: SQLiteStatement): List<SavedContentEntity> {
            fun col(name: String) = getColumnIndexOrThrow(statement, name)
            val id = col("id"); val date = col("date"); val remoteId = col("remoteId")
            val first = col("firstContentPath"); val second = col("secondContentPath"); val result = col("resultPath")
            val status = col("currentStatus"); val type = col("type"); val promptId = col("promptId")
            val prompt = col("prompt"); val model = col("model"); val presetId = col("presetId")
            val themeId = col("themeId"); val wasViewed = col("wasViewed"); val serviceType = col("serviceType")
            val localId = col("localTransformationId"); val requestId = col("requestId")
            val presetName = col("presetName"); val themeName = col("presetThemeName")
            val boostCost = col("presetBoostCost"); val dismissed = col("isDismissed")
            val regeneration = col("isRegeneration"); val duration = col("estimatedDurationMs")
            val rows = ArrayList<SavedContentEntity>()
            while (statement.step()) {
                rows.add(
                    SavedContentEntity(
                        statement.getLong(id),
                        statement.getLong(date),
                        statement.textOrNull(remoteId),
                        statement.textOrNull(first),
                        statement.textOrNull(second),
                        statement.textOrNull(result),
                        ContentStatus.valueOf(statement.getText(status)),
                        ContentType.valueOf(statement.getText(type)),
                        statement.textOrNull(promptId),
                        statement.textOrNull(prompt),
                        statement.textOrNull(model),
                        if (statement.isNull(presetId)) null else statement.getLong(presetId),
                        if (statement.isNull(themeId)) null else statement.getLong(themeId),
                        statement.getLong(wasViewed) != 0L,
                        statement.textOrNull(serviceType)?.let { ServiceType.valueOf(it) },
                        statement.textOrNull(localId),
                        statement.textOrNull(requestId),
                        statement.textOrNull(presetName),
                        statement.textOrNull(themeName),
                        if (statement.isNull(boostCost)) null else statement.getLong(boostCost).toInt(),
                        statement.getLong(dismissed) != 0L,
                        statement.getLong(regeneration) != 0L,
                        if (statement.isNull(duration)) null else statement.getLong(duration).toInt()
                    )
                )
            }
            return rows
        }
    }

    /** The database, as the first commit's write of a new start (VideoTrimmerSuspendLambda kind 2) names it. */
    val target: RoomDatabase get() = database
}
