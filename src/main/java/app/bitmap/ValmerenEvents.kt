package app.bitmap

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The one-off events of the under-eye tool (ValmerenDestination) to its screen. */
sealed class EditorEvent

/** The photo could not be loaded: the tool closes. */
object LoadFailed : EditorEvent()

/** The photo is loaded; the under-eye pass runs. */
object Loading : EditorEvent()

/** The under-eye pass is done: the preview shows. */
object Loaded : EditorEvent()

/** Saving the result failed. */
object FinishFailed : EditorEvent()

// The names under which ApplyFilterCoroutine reads the under-eye view model's members.
internal val BrightenViewModel.events: Channel<Any> get() = intensityChannel
internal val BrightenViewModel.dispatcher: CoroutineDispatcher get() = ioDispatcher
internal val BrightenViewModel.filterUseCase get() = valmeRenUseCase
internal val BrightenViewModel.previewImage: MutableStateFlow<Bitmap?> get() = intensityState
internal val BrightenViewModel.filterUpdates: StateFlow<Float> get() = savedIntensityFlow
internal val BrightenViewModel.adjustment: BrightenViewModel get() = this
internal val BrightenViewModel.amount: StateFlow<Float> get() = savedIntensityFlow
internal val BrightenViewModel.arguments get() = brightenImageArguments
