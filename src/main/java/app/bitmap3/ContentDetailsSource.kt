package app.bitmap3

import content.ContentDetails
import content.ContentRepository
import kotlinx.coroutines.CompletableDeferred

/**
 * What the merged coroutine body 29 reads from the image save screen's view model: the content
 * entry named by its arguments, loaded once into [contentDetails].
 */
interface ContentDetailsSource {
    val contentDetails: CompletableDeferred<ContentDetails?>
    val contentRepository: ContentRepository
    val navArgs: NavArgs

    fun interface NavArgs {
        fun getContentId(): String
    }
}
