package navactions

import androidx.compose.runtime.MutableState
import app.collection.GalleryViewModel
import app.collection.SelectAllAction
import app.enhance.ui.ScreenDestinationRenderer
import app.navigation.destination.DestinationConfig
import saving.Saver

/**
 * An action over four captured objects, by [kind]: 5 the batch gallery's "save all" (the dialog
 * goes, every result is saved, then the gallery leaves for home: its ImagesSaved event); 3 the
 * share screen's home (the interstitial ad first, then home).
 */
class QuadAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            5 -> {
                (first as MutableState<Any?>).value = false
                (fourth as MutableState<Any?>).value = true
                (third as Saver).save { SelectAllAction(second as GalleryViewModel, 1).invoke() }
            }
            3 -> {
                val directions = (fourth as ScreenDestinationRenderer).directions as ui.RestorationDirections
                (second as ads.ComposableAdManager).showAd { directions.navigator.popUpTo(DestinationConfig.HomeScreenDestination.route) }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
