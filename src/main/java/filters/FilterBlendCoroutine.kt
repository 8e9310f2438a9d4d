/*
 * Applies the chosen filter to the full photo from the "image" argument and blends it over the
 * photo by the current intensity. It saves the result to a temporary file and sends its Uri as
 * FinishSuccess, while a photo that fails to load sends PurchaseFailure.
 */
package filters

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import app.filter.FilterModel
import app.photo.loadBitmap
import app.photo.requireApplication
import extensions.getUri
import java.io.File
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class FilterBlendCoroutine(
    private val viewModel: FiltersViewModel,
    private val filter: FilterModel,
) {

    suspend operator fun invoke() {
        val uri = viewModel.filtersImageArgumentsViewModel.getUri("image")
            ?: throw IllegalArgumentException("FiltersImageArgumentsViewModel savedStateHandle is null")
        val bitmap = viewModel.requireApplication().loadBitmap(uri)

        if (bitmap == null) {
            viewModel.events.send(PurchaseFailure)
        } else {
            val imageFilter = viewModel.filtersProvider.getFilter(filter.name)
            val renderer = j9.a_2(viewModel.requireApplication())
            renderer.c(bitmap)
            renderer.b(imageFilter)
            val filterImage = renderer.a()
            // Waits until an intensity value is available
            val intensity = viewModel.intensity.filterNotNull().first()
            // If a() gave null this throws, and FilterSelectCoroutine's catch reports it as
            // PurchaseFailure.
            val secondImage = filterImage!!
            val blendedBitmap = viewModel.paint.run {
                // Drawing goes onto a mutable copy, so the loaded photo itself is never changed; a
                // bitmap with no config is copied as ARGB_8888.
                val result = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
                val canvas = Canvas(result)
                // Intensity becomes the overlay's alpha: 0.5 gives 127 (127.5 truncated), and 0
                // leaves the photo unchanged. This mutates the view model's shared paint.
                alpha = (intensity * 255).toInt()
                canvas.drawBitmap(secondImage, 0f, 0f, this)
                result
            }
            val file: File =
                viewModel.temporaryTransformationFileSaver.save(blendedBitmap)
            val afterImageUri = Uri.fromFile(file)
            viewModel.events.send(FinishSuccess(afterImageUri))
        }
    }
}
