/*
 * Carries the context and two dispatchers for vision setup, plus a mutable initialized flag.
 */
package app.face.mnn

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

class VisionConfig(
  val context: Context,
  val ioDispatcher: CoroutineDispatcher,
  val defaultDispatcher: CoroutineDispatcher,
) {
  var initialized = false
}
