package media

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import app.content.model.MediaFileEntity
import app.database.RawQueryPagingSource

/** Pages of the gallery files that [query] selects (PurchaseUi.mediaFilesPagingSource). */
class MediaFilesPagingSource(
    dao: dao.MediaFileDao,
    query: RoomRawQuery,
    database: RoomDatabase,
    tables: Array<String>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : RawQueryPagingSource<MediaFileEntity>(query, database, tables, { statement -> dao.readMediaFiles(statement) })
