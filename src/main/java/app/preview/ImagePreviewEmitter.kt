/*
 * Opens an image preview for a URI when invoked with no arguments. The URI comes from the
 * UriHolder cast of owner, or else from resultUri of the MeContentUiModel in owner5. When owner2
 * is true, the URI's position in owner3 is stored in owner6. Navigation then goes through the
 * holder taken from owner4.toaster.
 */
package app.preview

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.events.ComposableFunction
import app.coroutines.EntryComposableProvider
import app.destinations.AppDestination
import eldelin.PhotoUiUtils
import app.navigation4.NavDestinationSender as NavigationChannel
import app.preview.ImagePreviewDirections as TaggedHolder
import snapshot.ImageRepository
import ui.model.MeContentUiModel

class ImagePreviewEmitter(
    private val owner: ComposableFunction,
    private val owner2: Boolean,
    private val owner3: ImageRepository,
    private val owner4: EntryComposableProvider,
    private val owner5: State<Any?>,
    private val owner6: MutableIntState,
) : Function0<Unit> {

    override fun invoke() {
        // The holder's URI takes priority. owner5 is only read when that URI is null.
        var some1 = (owner as UriHolder).uri
        if (some1 == null) {
            val content = owner5.value as MeContentUiModel?
            some1 = content?.resultUri
        }
        // The position is only written when owner2 is set and a URI exists. Otherwise owner6 keeps
        // its previous value.
        if (owner2 && some1 != null) {
            // index of the uri in the list, or -1 when it is not there
            var uripos = 0
            val iterator = owner3.listIterator()
            while (true) {
                if (!iterator.hasNext()) {
                    uripos = -1
                    break
                }
                // Items are compared by equality. For a list [a, b, c] and URI b the loop stops
                // with uripos 1, and a missing URI ends at -1.
                if (iterator.next() as Uri == some1) {
                    break
                }
                uripos++
            }
            owner6.intValue = uripos
        }
        val toaster = owner4.toaster as TaggedHolder
        // With no URI from either source nothing is navigated, although the cast above still runs.
        if (some1 != null) {
            val navigateTo = toaster.extra
            val destination = toaster.tertiary
            // The same URI is passed twice, and so is the "image_preview" string.
            PhotoUiUtils.navigateTo(
                navigateTo as NavigationChannel,
                AppDestination.imagePreviewRoute(
                    destination as AppDestination,
                    some1,
                    "image_preview",
                    "image_preview",
                    some1,
                    36606,
                ),
            )
        }
    }
}
