package generation

import android.net.Uri
import app.destinations.AppDestination
import app.navigation4.NavDestinationSender
import presets.PresetType

/**
 * The presets navigator home opens looks and the AI video presets by (the Dagger module's presets
 * and video-upscale navigators), sent through the app's [navigationChannel].
 */
class GenerationDirections(@JvmField val navigationChannel: NavDestinationSender) {
    /** The looks screen of [type]'s presets (image or video). */
    fun navigateToPreset(type: PresetType) = openTheme(type, null)

    /** The looks screen of [type]'s presets opened at the theme [themeId] (null: the first). */
    fun openTheme(type: PresetType, themeId: Long?) =
        navigationChannel.navigate(AppDestination.looksScreenRoute(type, themeId, null)) { _: Any? -> }

    /** An upscaled video's result (ActionRunner kind 10 for a saved upscale): the run [transformationId], its video, its cost. */
    fun openVideoResult(transformationId: String, videoUri: Uri, boostCost: Int) =
        navigationChannel.navigate(navgraph.upscale.resultRoute(transformationId, videoUri, boostCost)) { _: Any? -> }
}
