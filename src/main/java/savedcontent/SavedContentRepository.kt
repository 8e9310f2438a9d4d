package savedcontent

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.content.model.SavedContentEntity
import dao.SavedContentDaoImpl
import kotlinx.coroutines.flow.Flow
import app.content.model.ContentStatus
import app.content.model.ContentType
import app.content.model.ServiceType
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The saved_content rows of the user's generations (the table [dao.SavedContentDaoImpl] reads): a
 * new row when a generation starts, its status as it goes, and its result files when it is done.
 */
class SavedContentRepository(
    private val database: RoomDatabase,
    val dispatcher: CoroutineDispatcher,
) {
    /** The dispatcher its reads run on (the app's IO dispatcher). */
    val ioDispatcher: CoroutineDispatcher get() = dispatcher

    /** The rows of one content type, newest first, read again whenever the table changes. */
    fun observe(type: ContentType): Flow<List<SavedContentEntity>> =
        createFlow(database, false, arrayOf("saved_content")) { connection ->
            connection.prepare("SELECT * FROM saved_content WHERE type = ? ORDER BY date DESC").use { st ->
                st.bindText(1, type.name)
                SavedContentDaoImpl.readSavedContent(st)
            }
        }

    /** The image rows (AI images), newest first. */
    fun observeImages(): Flow<List<SavedContentEntity>> = observe(ContentType.IMAGE)

    /** The row with this id, or null. */
    suspend fun getById(id: Long): SavedContentEntity? = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM saved_content WHERE id = ?").use { st ->
            st.bindLong(1, id)
            SavedContentDaoImpl.readSavedContent(st).firstOrNull()
        }
    }

    /** The newest row made from the preset [presetId], or null (the image preview reads its status). */
    suspend fun findById(presetId: Long): SavedContentEntity? = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM saved_content WHERE presetId = ? ORDER BY id DESC LIMIT 1").use { st ->
            st.bindLong(1, presetId)
            SavedContentDaoImpl.readSavedContent(st).firstOrNull()
        }
    }

    /** The row of the transformation with this id (its local transformation id or request id), or null. */
    suspend fun getById(transformationId: String): SavedContentEntity? = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM saved_content WHERE localTransformationId = ? OR requestId = ? ORDER BY id DESC LIMIT 1").use { st ->
            st.bindText(1, transformationId)
            st.bindText(2, transformationId)
            SavedContentDaoImpl.readSavedContent(st).firstOrNull()
        }
    }

    /** The row of the transformation [transformationId] is marked dismissed (its banner went). */
    suspend fun dismiss(transformationId: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE saved_content SET isDismissed = ? WHERE localTransformationId = ?").use { st ->
                st.bindLong(1, 1L)
                st.bindText(2, transformationId)
                st.step()
            }
        }
    }

    /** Inserts a row for a generation that starts now and gives its id. */
    suspend fun saveContent(
        startedAt: Long,
        firstContentPath: String,
        secondContentPath: String?,
        promptId: String?,
        prompt: String?,
        type: ContentType,
        presetId: Long?,
        themeId: Long?,
        serviceType: ServiceType?,
        localTransformationId: String?,
        requestId: String,
        presetName: String?,
        presetThemeName: String?,
        presetBoostCost: Int?,
        estimatedDurationMs: Int?,
        isRegeneration: Boolean,
    ): Long = performSuspending(database, false, true) { connection ->
        connection.prepare(
            "INSERT INTO saved_content (date, remoteId, firstContentPath, secondContentPath, resultPath, currentStatus, " +
                "type, promptId, prompt, model, presetId, themeId, wasViewed, serviceType, localTransformationId, requestId, " +
                "presetName, presetThemeName, presetBoostCost, isDismissed, isRegeneration, estimatedDurationMs) " +
                "VALUES (?, NULL, ?, ?, NULL, ?, ?, ?, ?, ?, ?, ?, 0, ?, ?, ?, ?, ?, ?, 0, ?, ?)"
        ).use { st ->
            st.bindLong(1, startedAt)
            st.bindText(2, firstContentPath)
            if (secondContentPath == null) st.bindNull(3) else st.bindText(3, secondContentPath)
            st.bindText(4, ContentStatus.StartUploading.name)
            st.bindText(5, type.name)
            if (promptId == null) st.bindNull(6) else st.bindText(6, promptId)
            if (prompt == null) st.bindNull(7) else st.bindText(7, prompt)
            if (serviceType == null) st.bindNull(8) else st.bindText(8, serviceType.id)
            if (presetId == null) st.bindNull(9) else st.bindLong(9, presetId)
            if (themeId == null) st.bindNull(10) else st.bindLong(10, themeId)
            if (serviceType == null) st.bindNull(11) else st.bindText(11, serviceType.name)
            if (localTransformationId == null) st.bindNull(12) else st.bindText(12, localTransformationId)
            st.bindText(13, requestId)
            if (presetName == null) st.bindNull(14) else st.bindText(14, presetName)
            if (presetThemeName == null) st.bindNull(15) else st.bindText(15, presetThemeName)
            if (presetBoostCost == null) st.bindNull(16) else st.bindLong(16, presetBoostCost.toLong())
            st.bindLong(17, if (isRegeneration) 1 else 0)
            if (estimatedDurationMs == null) st.bindNull(18) else st.bindLong(18, estimatedDurationMs.toLong())
            st.step()
        }
        connection.prepare("SELECT last_insert_rowid()").use { st -> st.step(); st.getLong(0) }
    }

    suspend fun updateStatus(id: Long, status: ContentStatus) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE saved_content SET currentStatus = ? WHERE id = ?").use { st ->
                st.bindText(1, status.name)
                st.bindLong(2, id)
                st.step()
            }
        }
    }

    /** A generation started again from the user's history: its date becomes the new start. */
    suspend fun saveStartedAt(id: Long, startedAt: Long) {
        app.ui.compose.VideoTrimmerSuspendLambda(this, id, startedAt, 2)(null)
    }

    /** The result file and the server's id of a finished row; every result file, in order, in saved_content_results. */
    suspend fun saveResultPaths(id: Long, resultPath: String, remoteId: String, extraPaths: List<String>) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE saved_content SET resultPath = ?, remoteId = ? WHERE id = ?").use { st ->
                st.bindText(1, resultPath)
                st.bindText(2, remoteId)
                st.bindLong(3, id)
                st.step()
            }
            connection.prepare("DELETE FROM saved_content_results WHERE contentId = ?").use { st ->
                st.bindLong(1, id)
                st.step()
            }
            (listOf(resultPath) + extraPaths).forEachIndexed { index, path ->
                connection.prepare("INSERT INTO saved_content_results (contentId, resultPath, sortOrder) VALUES (?, ?, ?)").use { st ->
                    st.bindLong(1, id)
                    st.bindText(2, path)
                    st.bindLong(3, index.toLong())
                    st.step()
                }
            }
        }
    }

    /** The generation whose result is the file at [resultPath] was saved again at [savedAt]: that becomes its date. */
    suspend fun updateSavedTime(resultPath: String, savedAt: Long) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE saved_content SET date = ? WHERE resultPath = ?").use { st ->
                st.bindLong(1, savedAt)
                st.bindText(2, resultPath)
                st.step()
            }
        }
    }

    /** Deletes the rows [ids] (generations the user chose on the Me tab). */
    suspend fun deleteContents(ids: Collection<Long>) = dao.deleteSavedContent(ids)

    /** The DAO on the same database (app.beforeafter.ActionRunner kind 16 pages the rows through it). */
    val dao: SavedContentDaoImpl get() = SavedContentDaoImpl(database)

    /** The DAO, as the first commit's write of a new start (VideoTrimmerSuspendLambda kind 2) names it. */
    val processor: SavedContentDaoImpl get() = dao

    /** Its table's DAO ([dao]) under the name app.avatars.jobs.AvatarSuspendWorker kind 4 reads it by. */
    val params: SavedContentDaoImpl get() = dao

    /** The saved content of [type], under the name the first commit's Me badge count (MediaRefreshAction kind 1) reads it by. */
    fun flowFor(type: ContentType) = observe(type)
}
