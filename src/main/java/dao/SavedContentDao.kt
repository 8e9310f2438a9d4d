package dao

import app.content.model.ContentType
import app.content.model.SavedContentEntity

/** The user's saved generations (images and videos made on the server). */
interface SavedContentDao {
    suspend fun querySavedContent(): List<SavedContentEntity>

    suspend fun updatePresetLink(presetId: Long?, themeId: Long?, id: Long)

    /** One page of the saved generations of [type], newest first. */
    suspend fun savedContentPage(type: ContentType, limit: Int, offset: Int): List<SavedContentEntity>

    suspend fun deleteSavedContent(ids: Collection<Long>)

    /** Stores [items], a row with the same id replaced (Room's @Insert(onConflict = REPLACE) of a collection). */
    suspend fun saveAll(items: Collection<SavedContentEntity>)
}
