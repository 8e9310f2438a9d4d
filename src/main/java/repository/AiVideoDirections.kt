package repository

import app.content.model.ContentType
import dao.SavedContentDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Counts of the user's saved generations, read from the saved-content table. */
class AiVideoDirections(private val savedContentDao: SavedContentDao) {
    fun observeSavedCount(type: ContentType): Flow<Int> = flow {
        emit(savedContentDao.querySavedContent().count { it.type == type && !it.isDismissed })
    }
}
