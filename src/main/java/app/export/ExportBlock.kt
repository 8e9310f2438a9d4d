package app.export

import android.net.Uri
import app.bitmap.BrightenViewModel
import app.bitmap.FinishSuccess
import com.google.firebase.messaging.u_2
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the under-eye tool's result ([kind] 6): the original blended towards the under-eye result
 * at the chosen intensity, as a file of the app; the screen gets its uri (FinishSuccess).
 */
class ExportBlock(val kind: Int, val viewModel: BrightenViewModel, val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = u_2.g(viewModel.originalImage, viewModel.filteredImage, viewModel.savedIntensityFlow.value)
        val file = viewModel.permanentTransformationFileSaver.save(result)
        viewModel.intensityChannel.send(FinishSuccess(Uri.fromFile(file)))
    }
}
