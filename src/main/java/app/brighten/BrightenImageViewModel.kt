/*
 * Holds the state of the brighten screen. On creation it loads a source bitmap on the IO
 * dispatcher and renders a first result on the default dispatcher. It then collects intensity
 * changes. One-off events reach the UI through a channel, and intensity is kept in the saved state
 * handle.
 */
package app.brighten

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Paint

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import arguments.BrightenImageArguments

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import media.PermanentFileSaver
import media.ResolutionProvider

import app.camera.TaskSuspendLambda

class BrightenImageViewModel(
  application: Application,
  val savedStateHandle: SavedStateHandle,
  val brightenImageArguments: BrightenImageArguments,
  val ioDispatcher: CoroutineDispatcher,
  val defaultDispatcher: CoroutineDispatcher,
  val PermanentTransformationFileSaver: PermanentFileSaver,
  val imageResolutionByPerformanceProvider: ResolutionProvider
) : AndroidViewModel(application) {
  val sourceState = MutableStateFlow<Any?>(null)
  val sourceFlow = sourceState.asStateFlow()

  /**
   * Rendezvous channel: each send suspends until a collector of eventFlow takes the event, and
   * receiveAsFlow hands each event to only one collector.
   */
  val eventChannel = Channel<ControlItem>()
  val eventFlow = eventChannel.receiveAsFlow()

  /**
   * Restored from saved state under INTENSITY_KEY, so a fresh screen starts at 0.5.
   */
  val intensityState = MutableStateFlow(
    savedStateHandle.get<Float>("INTENSITY_KEY")?.toFloat() ?: 0.5f
  )
  val intensityFlow = intensityState.asStateFlow()

  /**
   * Built on the first access to value and reused after that; MediaTaskCoroutine case 0 feeds it
   * the source bitmap.
   */
  val rendererLazy = lazy(q2.s_2(this, 4) as () -> en.a_2)
  val paint = Paint()

  var sourceBitmap: Bitmap? = null
  var resultBitmap: Bitmap? = null

  init {
    viewModelScope.launch {
      // A null load ends the coroutine after sending CacheStore, so no rendering or intensity
      // collection takes place.
      val loaded = withContext(
        ioDispatcher,
        TaskSuspendLambda(19, this@BrightenImageViewModel, null) as suspend CoroutineScope.() -> Bitmap?
      ) ?: run {
        eventChannel.send(CacheStore)
        return@launch
      }
      sourceBitmap = loaded
      // Intensity collection below starts only after resultBitmap holds this first rendered
      // bitmap.
      resultBitmap = withContext(defaultDispatcher) {
        MediaTaskCoroutine(0, this@BrightenImageViewModel, loaded).run(this)
      } as Bitmap

      rq.b1_2.y(intensityState).collect(bz.q_2(this@BrightenImageViewModel, 3) as FlowCollector<Float>)
    }
  }
}
