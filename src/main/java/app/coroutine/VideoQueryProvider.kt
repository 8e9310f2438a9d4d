/*
 * Builds a paging source over owner.mediaFileDao, chosen by kind. Kinds 0, 1 and 2 go to
 * MediaPagingSources.create with 3, 2 and 1, and any other kind gets a raw-query source that lists
 * only video rows.
 */
package app.coroutine

import app.content.actions.MediaFilePagingSource
import app.content.actions.MediaFileRepository
import app.paging.MediaPagingSources
import xa.v_2

public final class VideoQueryProvider(private val owner: MediaSyncManager, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> MediaPagingSources.create(owner.mediaFileDao, 3)
            1 -> MediaPagingSources.create(owner.mediaFileDao, 2)
            2 -> MediaPagingSources.create(owner.mediaFileDao, 1)
            else -> {
                val dao = owner.mediaFileDao as MediaFileRepository
                // id DESC breaks ties between equal dateModified values, so the row order stays
                // stable from page to page.
                val query = v_2("SELECT * FROM media_files WHERE mediaType = 'VIDEO' ORDER BY dateModified DESC, id DESC") { }
                MediaFilePagingSource(dao, query, dao.database, arrayOf("media_files"), 2)
            }
        }
    }
}
