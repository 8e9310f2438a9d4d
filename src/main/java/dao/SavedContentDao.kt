package dao

import app.content.model.SavedContentEntity

/** The user's saved generations (images and videos made on the server). */
interface SavedContentDao {
    suspend fun querySavedContent(): List<SavedContentEntity>

    suspend fun updatePresetLink(presetId: Long?, themeId: Long?, id: Long)
}
