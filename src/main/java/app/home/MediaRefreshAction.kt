/*
 * Runs one home action inside a coroutine, picked by the kind fixed at construction: a non-forced
 * main-data fetch, a combined image-and-video refresh, or an export request.
 */
package app.home

import actions.ApplicationToolCheck
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.content.model.ContentType
import transforms.MediaCombineTransform

internal class MediaRefreshAction(
    private val kind: Int,
    private val owner: HomeViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form a launch hands it in (DispatchingLambda kind 25): the owner, the continuation, the kind. */
    constructor(owner: HomeViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?, kind: Int) : this(kind, owner)

    /**
     * The scope is ignored, so calling through the function type works the same as the no-argument
     * invoke.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend fun invoke() {
        when (kind) {
            0 -> owner.mainRepository.fetchMainData(requireFresh = false)
            1 -> {
                // Merges the image and video flows, and collectLatest cancels the handler for an
                // older value once a newer one arrives.
                val mediaStore = owner.mediaStore
                rq.b1_2.n(
                    combine(
                        mediaStore.flowFor(ContentType.IMAGE),
                        mediaStore.flowFor(ContentType.VIDEO),
                        MediaCombineTransform(3, null),
                    )
                ).collectLatest(ApplicationToolCheck(4, owner, null))
            }

            2 -> owner.exportRequests.emit(true)
            else -> owner.adPlacementProvider
        }
    }
}
