package generation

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
}
