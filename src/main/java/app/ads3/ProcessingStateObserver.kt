/*
 * Turns the events of the enhance transformation repository into analytics, view model state and
 * screen events. Loading starts are forwarded to the view model's event channel, loader stage
 * events become analytics calls, and a transform error goes to the view model's failure handler.
 * The Start stage sets the view model's style, which later analytics for the same enhancement
 * read. Complete stores the result files and restoration settings, then cancels and clears the
 * enhance job.
 */
package app.ads3

import app.enhance.CompleteEvent
import app.enhance.IntegrityClientFailed
import app.enhance.LoaderState
import app.enhance.OnNetwork
import app.enhance.PlayIntegrityFailedServer
import app.enhance.Start
import app.enhance.StartLoading
import app.enhance.PollingStarted
import app.enhance.TransformError
import app.enhance.TransformationStatusDone
import app.enhance.UploadSuccess
import app.enhance.Complete
import app.common.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.collectLatest
import restore.RestorationData
import restore.StartLoadingEvent
import ad.LogPriority
import kotlin.collections.mapOf
import tap.photo.boost.restoration.features.restoration.data.service.model.EnhanceStatusArgsModel

class ProcessingStateObserver(private val viewModel : EnhanceViewModel) {

    suspend fun observe(){
        // collectLatest cancels the handling of an event that is still suspended, such as a send
        // on the event channel, once the next event arrives.
        viewModel.enhanceTransformationRepository.eventFlow.collectLatest { event ->
            when (event) {
                is StartLoading -> viewModel.eventChannel.send(
                    StartLoadingEvent(event.loaderDurationMs)
                )
                is LoaderState -> {
                    when (event) {
                        is Start -> {
                            // Style is "sinca" only when the start URL equals transform1Url, and
                            // any other base URL gives "old". It is stored on the view model
                            // before the start event is logged, so that event carries it.
                            val subscriptionState =
                                if (viewModel.premiumHandler.isPremium()) "plus" else "free"
                            viewModel.style =
                                if (event.baseUrl == viewModel.transform1Url) "sinca" else "old"
                            // The start parameters go through AppUtils.toNavigationRoute before
                            // logging; location falls back to an empty string when no source
                            // location is set.
                            viewModel.analytics.logAnalyticsEvent(
                                AppUtils.toNavigationRoute(
                                    screenName = "enhance_start", params = mapOf(
                                        "button" to subscriptionState,
                                        "request_id" to event.requestId,
                                        "location" to (viewModel.enhanceDialogArgumentsViewModel.fromLocation
                                            ?: ""),
                                        "enhance_model" to (viewModel.style ?: ""),
                                        "ad_shown" to viewModel.shouldShowAdBeforeEnhance
                                    )
                                )
                            )
                        }
                        is OnNetwork -> {
                            viewModel.analytics.dispatchEvent(
                                "enhance_on_network",
                                mapOf("type" to event.networkType, "size_mb" to event.fileSizeMb)
                            )
                        }
                        // These stages are matched by equality rather than by type, and each maps
                        // to one analytics event with no parameters.
                        UploadSuccess -> viewModel.analytics.dispatchSimpleEvent("enhance_upload_success")
                        PollingStarted -> viewModel.analytics.dispatchSimpleEvent("enhance_start_on_server")
                        TransformationStatusDone -> viewModel.analytics.dispatchSimpleEvent("enhance_transformation_status_done")
                        CompleteEvent -> viewModel.analytics.dispatchSimpleEvent("enhance_result_ready")
                        is IntegrityClientFailed -> viewModel.analytics.dispatchParameterEvent(
                            event.errorCode,
                            "play_integrity_failed_client",
                            "error_code"
                        )
                        PlayIntegrityFailedServer -> {
                            viewModel.analytics.dispatchSimpleEvent("play_integrity_failed_server")
                        }
                    }
                }
                is TransformError -> viewModel.handleEnhanceFailure(
                    event.analyticStep,
                    event.throwable,
                    event.clientError,
                    event.networkConnectionError
                )
                is Complete -> {
                    val result = event
                    viewModel.transformedImageFile = result.transformedFile
                    viewModel.originalPhotoFile = result.preparedOriginalImageFile
                    // The raw result arguments are turned into text and parsed with Moshi into
                    // EnhanceStatusArgsModel; missing arguments leave args null.
                    val args = result.resultArgs?.toString()
                        ?.let { viewModel.moshi.adapter(EnhanceStatusArgsModel::class.java).fromJson(it) }
                    // Flags go through toString().toBoolean(), so a null args or field becomes
                    // "null" and reads as false, and only text equal to true, ignoring case, reads
                    // as true. A bokeh value that is missing or not a number becomes null.
                    viewModel.restorationData = RestorationData(
                        id = result.transformationId,
                        isFaceEnhanceChecked = args?.enhance.toString().toBoolean(),
                        bokehValue = args?.focusValue?.toString()?.toFloatOrNull(),
                        isLowLightEnabled = args?.lowlight.toString().toBoolean(),
                        isColorsChecked = args?.restore.toString().toBoolean()
                    )
                    // Reports to Crashlytics when any of the three flags is not a real Boolean,
                    // including when args is null; passing the first check means args is not null
                    // for the later ones.
                    if (args?.restore !is Boolean || args.enhance !is Boolean || args.lowlight !is Boolean) {
                        val exception =
                            "Enhance result args has wrong data type, args: $args"
                        FirebaseCrashlytics.getInstance().recordException(Exception("${LogPriority.P0}: $exception"))
                    }
                    // Marks the native ad as loading before the finished enhance job is cancelled
                    // and cleared.
                    viewModel.isNativeAdLoading.value = true
                    viewModel.enhanceJob?.cancel()
                    viewModel.enhanceJob = null
                }
            }
        }
    }
}
