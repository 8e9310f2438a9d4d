package transforms

import app.content.model.ContentStatus
import app.content.model.SavedContentEntity

/**
 * What combine makes of the saved images and videos (app/home/MediaRefreshAction kind 1), by [kind]: kind 3 counts
 * the finished generations not looked at yet, the Me tab's badge.
 */
class MediaCombineTransform(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (List<SavedContentEntity>, List<SavedContentEntity>) -> Int {
    override suspend fun invoke(images: List<SavedContentEntity>, videos: List<SavedContentEntity>): Int =
        (images + videos).count { !it.wasViewed && it.currentStatus == ContentStatus.Downloaded }
}
