package app.dispatch

import android.net.Uri
import app.share.ShareViewModel
import app.work.ArgumentsHelper
import kotlinx.coroutines.CoroutineScope

/**
 * The share view model's IO work that SuspendBlock kind 18 runs ([kind] 12, on [owner]): the avatar
 * previews of the route's `previews` argument (Uris joined by commas) become the view model's images.
 */
class IndexedSuspendLambda(
    private val kind: Int,
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (kind != 12) throw IllegalArgumentException("IndexedSuspendLambda kind $kind")
        val viewModel = owner as ShareViewModel
        val previews = ArgumentsHelper.getString(viewModel.shareArguments, "previews")
        viewModel.images.value = previews.orEmpty().split(',').filter { it.isNotEmpty() }.map(Uri::parse)
        return Unit
    }
}
