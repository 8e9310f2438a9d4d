/*
 * Holds the colorize tool's state: a preview value that starts null and is wrapped as previewFlow,
 * and a channel of one-off events exposed as a flow. Creating the view model launches
 * ColorizeStartupTask with this view model and the application. The colorizer, arguments view
 * model and dispatcher are held privately.
 */
package tap.photo.boost.restoration.features.editing_tools.colorize.data.colorized

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import channels.EventChannel

import colorizeargs.ColorizeImageArgumentsViewModel

import colorizetasks.ColorizeStartupTask

import dispatching.WorkDispatcher

import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.g1_2
import kotlinx.coroutines.flow.p0_2
import kotlinx.coroutines.scheduling.c_2

import runtime.RuntimeHelpers

import shared.FlowHelpers
import shared.ImageColorizer

class ColorizeViewModel(
    private val colorizeImageArgumentsViewModel: ColorizeImageArgumentsViewModel,
    processor: c_2,
    private val colorizer: ImageColorizer,
    application: Application
) : AndroidViewModel(application) {
  private val processor: WorkDispatcher = processor

  private val previewState: g1_2 = com.bumptech.glide.d_2.f(null)
  val previewFlow: p0_2 = p0_2(previewState)

  private val eventChannel: EventChannel = FlowHelpers.channel(0, null, 7)
  val events: d_2 = FlowHelpers.receiveAsFlow(eventChannel)

  /**
   * Runs after the fields above because it is declared after them, so the preview and event
   * channel already exist when the task starts.
   */
  init {
    RuntimeHelpers.launch(
        com.bumptech.glide.c_2.e0(this), null, 0, ColorizeStartupTask(this, application, null), 3)
  }
}
