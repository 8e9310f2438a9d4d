/*
 * Opens a feed item: kind 0 sends a gallery item to the enhance route tagged "home_gallery", and
 * any other kind opens a theme's presets.
 */
package app.home2

import app.enhance.EnhanceRoutes
import app.feed.FeedItem
import app.gallery.GalleryItem
import app.media.MediaType
import app.navigation.navigate
import app.presets.PresetNavigation
import app.themes.ThemeFeedItem
import ui.model.PresetUiType

class OpenMediaAction(
    val viewModel: HomeScreen,
    val mediaItem: FeedItem,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when the item's class does not match the
                // kind, so kind 0 needs a gallery item and other kinds need a theme item.
                val item = mediaItem as GalleryItem
                val itemUri = item.source.toUri()
                val title = item.title
                val directions = viewModel.homeDirections
                navigate(directions.navigationChannel, EnhanceRoutes.create(itemUri, title, "home_gallery"))
            }
            else -> {
                val item = mediaItem as ThemeFeedItem
                // Only video presets open as video; every other preset type falls back to image.
                val type = when (item.presetUiType) {
                    PresetUiType.VIDEO -> MediaType.VIDEO
                    else -> MediaType.IMAGE
                }
                val id = item.themeId
                PresetNavigation.openTheme(viewModel.presetsDirections, type, id, 2)
            }
        }
    }
}
