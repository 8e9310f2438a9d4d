/*
 * Renders a filter over the view model's thumbnail for the filter list. It falls back to the plain
 * thumbnail when the filter is unknown or rendering gives null, and the latter case is also
 * recorded to Crashlytics.
 */
package filters

import app.filter.FilterModel
import app.photo.requireApplication
import androidx.compose.ui.graphics.asImageBitmap
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.LogPriority

internal class FilterThumbnailCoroutine(
    private val viewModel: FiltersViewModel,
    private val filter: FilterModel,
) {

    /**
     * Every branch yields a Bitmap, converted to a Compose ImageBitmap.
     */
    suspend operator fun invoke() = run {
        viewModel.filtersProvider.getFilter(filter.name)?.let {
            val renderer = j9.a_2(viewModel.requireApplication())
            renderer.c(viewModel.thumbnailImage)
            renderer.b(it)
            renderer.a() ?: run {
                val message = "Couldn't create filtered thumbnail image for ${filter.name}"
                val priority = LogPriority.P1
                FirebaseCrashlytics.getInstance().recordException(Exception("$priority: $message"))
                viewModel.thumbnailImage
            }
        } ?: viewModel.thumbnailImage
    }.asImageBitmap()
}
