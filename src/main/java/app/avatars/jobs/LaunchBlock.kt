package app.avatars.jobs

import kotlinx.coroutines.CoroutineScope

/**
 * The launch block app.events2.ExamplesViewModel starts on its construction: [AvatarSuspendWorker] of [kind] over
 * the view model [viewModel] (kind 17, its else kind: the preset, its cover and the two photos from the arguments).
 */
class LaunchBlock(
    private val kind: Int,
    private val viewModel: Any?,
    @Suppress("unused") private val unused: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = AvatarSuspendWorker(kind, null, viewModel).invoke(scope)
}
