/*
 * Holds the brighten screen's state: the rendered bitmap in intensityState, the chosen intensity
 * restored from the SavedStateHandle, and a channel of one-off events. On creation it launches
 * ApplyFilterCoroutine with kind 0 in viewModelScope, so that work is cancelled when the view
 * model is cleared.
 */
package app.bitmap

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import arguments.BrightenImageArguments
import com.google.firebase.messaging.u_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import media.PermanentFileSaver
import media.ResolutionProvider

class BrightenViewModel(
    application: Application, val savedStateHandle: SavedStateHandle,
    val brightenImageArguments: BrightenImageArguments,
    val ioDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
    val permanentTransformationFileSaver: PermanentFileSaver,
    val imageResolutionByPerformanceProvider: ResolutionProvider,
    val valmeRenUseCase: u_2
) : AndroidViewModel(application) {

    val intensityState: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    val intensityFlow: StateFlow<Bitmap?> = intensityState.asStateFlow()
    /**
     * Rendezvous by default, and receiveAsFlow hands each event to a single collector.
     */
    val intensityChannel: Channel<Any> = Channel()
    val intensityEvents: Flow<Any> = intensityChannel.receiveAsFlow()
    /**
     * Starts at 0.5 when nothing was saved under INTENSITY_KEY.
     */
    val savedIntensityState: MutableStateFlow<Float> = MutableStateFlow(
        (savedStateHandle.get<Float>("INTENSITY_KEY") ?: 0.5f).toFloat()
    )
    val savedIntensityFlow: StateFlow<Float> = savedIntensityState.asStateFlow()
    /**
     * Both must be assigned before any intensity render reads them, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var originalImage: Bitmap
    lateinit var filteredImage: Bitmap

    init {
        val scope = viewModelScope
        scope.launch {
            ApplyFilterCoroutine(this@BrightenViewModel, 0).invoke(this)
        }
    }
}
