/*
 * Exposes the DAO's full media id read as a suspend function, running it through Room's suspending
 * read-only helper outside a transaction.
 */
package app.coroutine

import androidx.room.util.performSuspending
import app.content.actions.MediaFileRepositoryImpl

class SyncLambda(
    private val owner: MediaPageLoader
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        performSuspending((owner.fileDao as MediaFileRepositoryImpl).database, true, false) {
            owner.fileDao.getAllMedia()
        }
}
