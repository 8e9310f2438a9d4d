package referrer

import kotlinx.coroutines.CoroutineScope

/** The Play install referrer's parameters, once [repository]'s store connection has answered (null: none). */
class ReferrerFetch(
    private val repository: InstallReferrerRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Map<String, String>? {
    override suspend fun invoke(scope: CoroutineScope): Map<String, String>? = repository.referrerSource.await()
}
