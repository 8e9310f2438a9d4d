/*
 * Sends the bitmap held by the crop arguments holder to the screen. On creation a coroutine reads
 * it and sends it as a ShowBitmap event, which the screen receives by collecting eventFlow.
 */
package tap.photo.boost.restoration.features.editing_tools.crop.data

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import crop.CropImageArgumentsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CropViewModel(
    application: Application,
    private val cropImageArgumentsViewModel: CropImageArgumentsViewModel,
    private val dispatcher: CoroutineDispatcher,
) : AndroidViewModel(application) {
    private val mutableCroppedImage = MutableStateFlow<Bitmap?>(null)

    val croppedImage = mutableCroppedImage.asStateFlow()

    /**
     * The channel has no buffer, so each send suspends until a collector takes the event. The
     * ShowBitmap event therefore waits for the screen to start collecting, and each event reaches
     * only one collector.
     */
    private val eventChannel = Channel<CropEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            val bitmap = cropImageArgumentsViewModel.bitmap
            eventChannel.send(CropEvent.ShowBitmap(bitmap))
        }
    }
}
