package effects

import app.analytics.ProcessingViewModel as AnalyticsViewModel
import app.billing2.trackPurchaseScreen
import app.state.NavBackStackEntryHolder
import app.navigation.results.clearResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import purchase.PurchaseViewModel

/**
 * An effect block of the merged nav renderer's screens (launched with their LaunchedEffect), by
 * [kind]: 6 the paywall's screen event once it is shown; 1 the avatar gallery's photo taken with
 * the camera (the pack camera's result), added to the gallery.
 */
class EffectBlock private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (CoroutineScope) -> Unit {
    constructor(kind: Int, arguments: NavBackStackEntryHolder, viewModel: PurchaseViewModel, analytics: AnalyticsViewModel,
                continuation: Continuation<*>?, unused: Boolean) : this(kind, arguments, viewModel, analytics)

    constructor(cameraImage: androidx.compose.runtime.State<Any?>, galleryDirections: gallery.GalleryDirections,
                viewModel: actions.AvatarsViewModel, continuation: Continuation<*>?, kind: Int) : this(kind, cameraImage, galleryDirections, viewModel)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> trackPurchaseScreen(first as NavBackStackEntryHolder, second as PurchaseViewModel, third as AnalyticsViewModel)
            1 -> {
                val image = (first as androidx.compose.runtime.State<Any?>).value as String? ?: return
                (second as gallery.GalleryDirections).clearResult("ArgumentsFromPackCamera_IMAGE_URI")
                (third as actions.AvatarsViewModel).addImages(listOf(android.net.Uri.parse(image)))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
