/*
 * Holds the brighten tool's state: a preview value that starts null, a channel of one-off events
 * exposed as a flow, and an intensity restored from the saved state handle. Creating the view
 * model launches BrightenStartupTask with this view model. The bitmaps, dispatchers, paint and
 * lazy value stay private.
 */
package tap.photo.boost.restoration.features.editing_tools.brighten.data

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Paint

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle

import brightenargs.BrightenImageArgumentsViewModel

import brightentasks.BrightenStartupTask

import channels.EventChannel

import dispatching.WorkDispatcher

import initializers.LazyInitializer

import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.g1_2
import kotlinx.coroutines.flow.p0_2
import kotlinx.coroutines.scheduling.c_2

import lazyvalue.LazyValue

import runtime.RuntimeHelpers

import shared.FlowHelpers

class BrightenViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val brightenImageArgumentsViewModel: BrightenImageArgumentsViewModel,
    processor: c_2,
    renderer: kotlinx.coroutines.scheduling.d_2
) : AndroidViewModel(application) {
  /**
   * Both bitmaps start null, and nothing in this class assigns them.
   */
  private var sourceBitmap: Bitmap? = null
  private var brightenedBitmap: Bitmap? = null

  private val processor: WorkDispatcher = processor
  private val renderer: WorkDispatcher = renderer

  private val previewState: g1_2 = com.bumptech.glide.d_2.f(null)
  val previewFlow: p0_2 = p0_2(previewState)

  private val eventChannel: EventChannel = FlowHelpers.channel(0, null, 7)
  val events: d_2 = FlowHelpers.receiveAsFlow(eventChannel)

  /**
   * Reads a saved Float under INTENSITY_KEY and falls back to 0.5f when none is stored, so a saved
   * 0.8f gives 0.8f and a fresh handle gives 0.5f.
   */
  private val intensityState: g1_2 =
      com.bumptech.glide.d_2.f(savedStateHandle.b<Float?>("INTENSITY_KEY") ?: 0.5f)
  val intensityFlow: p0_2 = p0_2(intensityState)

  private val lazyHelper: LazyValue = RuntimeHelpers.lazy(LazyInitializer(this, 13))
  private val paint = Paint()

  /**
   * Declared after every field, so all of them are initialized before the task starts.
   */
  init {
    RuntimeHelpers.launch(
        com.bumptech.glide.c_2.e0(this), null, 0, BrightenStartupTask(this, null), 3)
  }
}
