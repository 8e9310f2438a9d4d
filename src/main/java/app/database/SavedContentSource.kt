package app.database

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import app.content.model.SavedContentEntity
import dao.SavedContentDaoImpl

/** Pages of the saved-content rows that [query] selects (ActionRunner kind 16). */
class SavedContentSource(
    @Suppress("UNUSED_PARAMETER") dao: SavedContentDaoImpl,
    query: RoomRawQuery,
    database: RoomDatabase,
    tables: Array<String>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : RawQueryPagingSource<SavedContentEntity>(query, database, tables, { statement -> SavedContentDaoImpl.readSavedContent(statement) })
