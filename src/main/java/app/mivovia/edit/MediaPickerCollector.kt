package app.mivovia.edit

import g00.OnUrlClick
import gallery.GalleryViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Home's events (HomeViewModel.events) handed to home's gallery view model (SuspendLambdaCase kind 8
 * builds it with kind 1, as home's RefreshEffect starts it with the gallery view model). A link
 * opens through the gallery's UrlHandler, as HomeIntentHandler does with the same view model; the
 * gallery holds nothing for the other events.
 */
class MediaPickerCollector(
    private val viewModel: GalleryViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is OnUrlClick) viewModel.urlHandler.handle(value.url)
    }
}
