/*
 * Routes values from a flow to one of three handlers picked by the kind fixed at construction.
 * Kind 0 takes an optional result Uri and either records it on an analytics event and pops the
 * back stack, or navigates to the enhanced-image destination. Kind 1 drives a progress animation
 * from loader events. Any other kind passes a true Boolean on to
 * DestinationContent.saveMediaPickerResult. The four untyped fields are cast inside emit, so
 * callers must pass the types the chosen branch expects or emit throws ClassCastException.
 */
package app.coroutines

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.mediapicker.MediaPickerViewModel
import app.camera.DestinationContent
import app.common.put
import app.enhance.EnhanceParams
import app.enhance.EnhanceTask
import app.enhanced.ActionCommand
import app.enhanced.AnalyticsEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.loader.LoaderProgress
import app.loader.ProgressDone
import app.loader.StartLoaderProgress
import app.nav.AppNavController
import app.navigation.getStringExtra
import app.navigation.getUriExtra
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class EnhanceCollector : FlowCollector<Any?> {

    /**
     * The meaning of these fields depends on kind. For kind 0: source is an ActionCommand,
     * callback an AnalyticsEvent, analytics an AppNavController and holder a DialogHost. For kind
     * 1: an Animatable, a (Int, Boolean) -> Job, a MutableLongState and a MutableIntState.
     * Otherwise: an EnhanceTask, EnhanceParams, AppNavController and MediaPickerViewModel.
     */
    val source: Any?
    val callback: Any?
    val analytics: Any?
    val holder: Any?
    val enhancing: State<Boolean>
    /**
     * Selects the branch in emit: 0, 1, or anything else, and the secondary constructor always
     * sets 2.
     */
    val kind: Int

    /**
     * Accepts enhancing as MutableState so that the kind 1 branch can later write it back through
     * a cast.
     */
    constructor(
        source: Any?,
        callback: Any?,
        analytics: Any?,
        holder: Any?,
        enhancing: MutableState<Boolean>,
        kind: Int
    ) {
        this.kind = kind
        this.source = source
        this.callback = callback
        this.analytics = analytics
        this.holder = holder
        this.enhancing = enhancing
    }

    override suspend fun emit(value: Any?) {
        when (kind) {

            0 -> {
                // A null Uri is allowed: the analytics path then skips SAVED_IMAGE_URI, and
                // navigation passes null as afterImageUri.
                val resultUri = value as Uri?
                val cmd = source as ActionCommand
                val analyticsName = cmd.getStringExtra("enhance_location_analytics")

                // Only the image_preview location returns to the previous screen; any other value
                // of the extra takes the navigation path.
                if (analyticsName == "image_preview") {
                    val event = callback as AnalyticsEvent
                    event.put("CLICK_ACTION", 0)
                    if (resultUri != null) {
                        event.put("SAVED_IMAGE_URI", resultUri)
                    }
                    (analytics as AppNavController).popBackStack()
                } else {
                    // Read once here, so the destination records whether enhancing was active when
                    // this result arrived.
                    val currentEnhancing = enhancing.value
                    val modelAnalytics =
                        cmd.getStringExtra("enhance_model_analytics")
                    // The before URI is required, and without it this branch throws instead of
                    // navigating.
                    val beforeUri = cmd.getUriExtra("before")
                        ?: throw IllegalArgumentException(
                            "EnhancedImagesNavEntryArguments beforeImageUri is null or empty"
                        )

                    val dh = holder as DialogHost
                    // Copies the current destination, replacing the image fields and marking it
                    // saved, with launchSingleTop set on the navigation options.
                    dh.destinationHolder.channel.navigate(
                        dh.destinationHolder.destination.copy(
                            beforeImageUri = beforeUri,
                            imageMapAllDataU2 = null,
                            afterImageUri = resultUri,
                            modelAnalytics = modelAnalytics,
                            isFromEnhanceScreen = currentEnhancing,
                            isSaved = true
                        )
                    ) { launchSingleTop = true }
                }
            }

            1 -> {
                // A value that is not a LoaderProgress throws here.
                collectProgress(value as LoaderProgress)
            }

            else -> {
                val bool = value as Boolean
                // A false value is ignored, so only true triggers saving.
                if (bool) {
                    DestinationContent.saveMediaPickerResult(
                        source as EnhanceTask,
                        callback as EnhanceParams,
                        holder as MediaPickerViewModel,
                        analytics as AppNavController,
                        enhancing
                    )
                }
            }
        }
    }

    /**
     * Handles only the start and done states; since the when is a statement, a value matching
     * neither branch does nothing.
     */
    suspend fun collectProgress(progress: LoaderProgress) {
        @Suppress("UNCHECKED_CAST")
        val source = source as Animatable<Float, AnimationVector1D> // Using field from class
        when (progress) {
            is StartLoaderProgress -> {
                // Stops the running progress animation before resetting progress to 0 and
                // publishing the start time and duration.
                source.stop()
                // Snapping to 0 makes each start begin from zero, even when the previous run had
                // not finished.
                source.snapTo(0f)
                // The start time goes into the MutableLongState held in analytics, and the
                // duration into the MutableIntState held in holder.
                val startMillis = progress.startTimeMs
                val durationMs = progress.loaderDurationMs
                (analytics as MutableLongState).longValue = startMillis
                (holder as MutableIntState).intValue = durationMs
                (enhancing as MutableState<Boolean>).value = true
                (callback as (Int, Boolean) -> Job)(durationMs, true)
            }


            is ProgressDone -> {
                // Done also stops the running animation, then calls the callback with 300 and false,
                // where start passes the loader duration and true.
                source.stop()
                (callback as (Int, Boolean) -> Job)(
                    300,
                    false
                )
            }
        }
    }

    // ── Secondary constructor ─────────────────────────────────────────────

    constructor(
        task: EnhanceTask,
        callback: EnhanceParams,
        holder: MediaPickerViewModel,
        analytics: AppNavController,
        enhancing: State<Boolean>
    ) {
        // Fixes kind at 2 so that emit takes the save branch, which casts these same fields back
        // to their types.
        this.kind = 2
        this.source = task
        this.callback = callback
        this.holder = holder
        this.analytics = analytics
        this.enhancing = enhancing
    }
}
