package stateactions

import android.content.Context
import androidx.navigation.NavBackStackEntry
import app.ads3.EnhanceViewModel
import app.enhance.ui.ScreenDestinationRenderer
import enhanceargs.EnhanceDialogArguments

/**
 * The enhance dialog's start, called with whether an ad may show first: through the result screen
 * when the enhance runs there (the renderer's openEnhanceFromDialog), else in the view model over
 * the dialog's image.
 */
class EnhanceAction(
    private val renderer: ScreenDestinationRenderer,
    private val entry: NavBackStackEntry,
    private val viewModel: EnhanceViewModel,
    private val context: Context,
    private val arguments: EnhanceDialogArguments,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(showAd: Any?) {
        if (viewModel.useLoadingScreen) {
            renderer.openEnhanceFromDialog(arguments)
            return
        }
        val image = navargs.NavArgs.getUri(arguments, "image")
            ?: throw IllegalArgumentException("EnhanceDialogNavEntryArguments imageUriArgument is null or empty")
        viewModel.startEnhance(showAd as Boolean, image)
    }
}
