// A class of the app that no file declares, written from its caller (StateUpdateSuspendLambda kind 0, the media
// picker's refresh, which runs it on the repository's dispatcher and reads a Boolean): whether the media store holds
// media, kind 0 images, kind 1 images or videos (all media).
package repository

import android.provider.MediaStore
import app.coroutine.VideoRepository
import kotlinx.coroutines.CoroutineScope

class MediaRepositoryTask(private val repository: VideoRepository, private val kind: Int) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val uris = if (kind == 0) listOf(repository.imageUri) else listOf(repository.imageUri, repository.videoUri)
        return uris.any { uri ->
            repository.context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns._ID), null, null, null)
                ?.use { it.count > 0 } == true
        }
    }
}
