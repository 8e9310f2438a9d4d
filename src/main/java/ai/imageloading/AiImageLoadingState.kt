/*
 * Holds one immutable snapshot of an image load's timing, progress, status text and notify flag.
 */
package ai.imageloading

data class AiImageLoadingState(
  val isLoading: Boolean = false,
  val startTimeMs: Long = 0L,
  val estimatedDurationMs: Int = 0,
  val notifyWhenReady: Boolean = false,
  val progress: Float = 0f,
  val statusText: String = "",
  val isIndeterminate: Boolean = false,
)
