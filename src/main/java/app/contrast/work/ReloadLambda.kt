package app.contrast.work

import kotlinx.coroutines.CoroutineScope
import savedcontent.SavedContentRepository

/**
 * Work run on the saved content repository's dispatcher, by [kind]: 1 reads the saved entry of
 * the transformation [key] again and gives it (null when there is none).
 */
class ReloadLambda(
    private val kind: Int,
    private val label: String?,
    private val service: SavedContentRepository,
    private val key: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        else -> service.getById(key)
    }
}
