package coroutines

import androidx.navigation.NavController
import app.collection.GalleryViewModel
import app.collection.ImagesSaved
import app.enhance.ui.ScreenDestinationRenderer
import app.navigation.destination.DestinationConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The batch gallery's events ([kind] 25): once all its results are saved to leave, it goes home. */
class ScreenEffect(
    private val viewModel: GalleryViewModel,
    private val controller: NavController,
    private val renderer: ScreenDestinationRenderer,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (event in viewModel.events) {
            if (event is ImagesSaved) controller.navigate((renderer.directions as DestinationConfig).route())
        }
    }
}
