// Another name of the batch gallery's restart: the first commit's EditToolContent (kind 0 the gallery, kind 1 its
// empty list's way home), which draws the renderer's destination again.
package batchgallery

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.collection.EditToolContent
import app.enhance.ui.ScreenDestinationRenderer

@Suppress("UNCHECKED_CAST", "FunctionName")
fun GalleryRestart(renderer: ScreenDestinationRenderer, entry: NavBackStackEntry, controller: NavController, changed: Int, kind: Int) =
    EditToolContent(renderer, entry, controller, changed, kind) as (Composer, Int) -> Unit
