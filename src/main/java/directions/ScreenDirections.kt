package directions

import android.net.Uri
import app.destinations.AppDestination
import app.navigation.routes.NavRoute
import app.navigation4.NavDestinationSender

/**
 * The directions of a screen the merged nav renderer draws: the app's [navigator] and the
 * destination it leads to ([destination]); the presets' open of the AI image editor.
 */
class ScreenDirections(@JvmField val navigator: NavDestinationSender, @JvmField val destination: NavRoute) {
    /** [navigator] under the name a preset's pack start (actions.PresetAction kind 2) sends its routes through. */
    val primary: NavDestinationSender get() = navigator

    /**
     * The AI image editor over [imageUri] with the preset [presetId] ([presetName], [model]) of the
     * theme [themeId], in [mode], from [sourceKey]. (The AI image route takes no original or mask.)
     */
    fun openEditor(
        imageUri: Uri, originalUri: Uri?, maskUri: Uri?, presetId: Long, model: String, themeId: Long?, presetName: String?,
        mode: editormode.EditorMode, sourceKey: String?,
    ) = navigator.navigate(
        AppDestination.aiImageRoute(imageUri, mode.name, presetName.orEmpty(), presetId, themeId, model.ifEmpty { null }, null, sourceKey),
    ) { _: Any? -> }
}
