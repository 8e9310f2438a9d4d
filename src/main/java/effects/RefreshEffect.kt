package effects

import app.home.HomeViewModel
import app.home.compose.SuspendEffect
import gallery.GalleryViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Home's start: kind 7 makes the gallery's pages again (gallery view model, its paged items);
 * kind 8 reads the photo row and the photo-access flags of the home view model again.
 */
class RefreshEffect(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : SuspendEffect {
    override suspend fun run(scope: CoroutineScope) {
        when (kind) {
            7 -> (first as GalleryViewModel).refresh(false)
            else -> (first as HomeViewModel).loadPhotos()
        }
    }
}
