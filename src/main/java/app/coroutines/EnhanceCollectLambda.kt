/*
 * Routes values from several flows collected by the enhance view model into view-model state,
 * stored preferences, analytics events and navigation, with the integer i choosing which branch
 * handles each emitted value. Branches 0 and 1 react to rewarded-ad status for the enhance screen,
 * 2 clears a stored ad-error counter, 3 finishes a successful enhancement, and 4 and every other
 * value handle transform results. handleEvent turns each step of the transform pipeline into
 * analytics, loading progress, pending tool state or error handling. The TransformComplete case
 * there stores the before and after files and the pending tool state, which branch 3 needs before
 * it can call initialize. Emitted values are cast without checks, so each instance must be
 * collected from a flow whose values match its branch.
 */
package app.coroutines

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ads.AdShownStatus
import app.ads.placement.AdPlacement
import app.analytics.analyticsEvent
import app.contrast.save.OnNetwork
import app.contrast.save.ResultReady
import app.contrast.save.Start
import app.contrast.save.StartOnServer
import app.contrast.save.StatusDone
import app.contrast.save.UploadSuccess
import app.encoding.encodeArgument
import app.enhance.state.EnhanceRequested
import app.enhance.state.Idle
import app.enhance.state.LoadingProgress
import app.enhance.state.PendingToolState
import app.integrity.result.IntegrityException
import app.limits.isSameDay
import app.logging.Logger
import app.navhost.navigateTo
import app.navigation.NavArgument
import app.network.ApiException
import app.routes.buildRoute
import app.transform.AnalyticsStep
import app.transform.InputImagePrepared
import app.transform.LoadingStarted
import app.transform.TransformComplete
import app.transform.TransformError
import app.transform.TransformResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.features.restoration.data.model.dto.EnhanceStatusArgsModel
import java.util.Calendar

/**
 * Flow collector for [EnhanceViewModel]; [i] selects which of the collected flows this instance handles.
 */
class EnhanceCollectLambda(val viewModel: EnhanceViewModel, val i: Int) : FlowCollector<Any?> {
    /**
     * The cast at the top of each branch throws ClassCastException if the value does not match the
     * type that branch expects for i.
     */
    override suspend fun emit(o: Any?) {
        when (i) {
            0 -> {
                val adShownStatus = o as AdShownStatus
                val onAdShown = viewModel::onAdShown
                val analytics = viewModel.analytics
                val onProceedAfterRewardedAd = viewModel::onProceedAfterRewardedAd
                val placementId = "enhance_screen"

                // Statuses requested by any other screen id are ignored. isCompleted is checked
                // before isShown, so a completed status never also triggers onAdShown.
                if (placementId == adShownStatus.requestedScreenId) {
                    if (adShownStatus.isCompleted) {
                        // The reward decision is handed on before the dismiss or fail event is
                        // logged, so both happen for every completed status.
                        onProceedAfterRewardedAd(adShownStatus.isRewardGranted)
                        if (adShownStatus.isDismissedSuccessfully) {
                            analytics.logEvent("ads_enhance_dismiss")
                        } else {
                            analytics.logEvent("ads_enhance_fail")
                        }
                    } else if (adShownStatus.isShown) {
                        onAdShown()
                    }
                }
            }
            1 -> {
                // Branch 1 differs from branch 0 only on completion: it sets rewardedFlow to true
                // whether or not the reward was granted.
                val adShownStatus = o as AdShownStatus
                val analytics = viewModel.analytics
                val onAdShown = viewModel::onAdShown
                val placementId = "enhance_screen"

                if (placementId == adShownStatus.requestedScreenId) {
                    if (adShownStatus.isCompleted) {
                        viewModel.rewardedFlow.value = true
                        if (adShownStatus.isDismissedSuccessfully) {
                            analytics.logEvent("ads_enhance_dismiss")
                        } else {
                            analytics.logEvent("ads_enhance_fail")
                        }
                    } else if (adShownStatus.isShown) {
                        onAdShown()
                    }
                }
            }
            2 -> {
                // Only a true value acts. The counter key is removed rather than written as zero,
                // and apply commits the edit asynchronously.
                val isSuccess = o as Boolean
                if (isSuccess) {
                    val editor = viewModel.enhanceAdErrorManager.preferences.edit()
                    editor.remove("CONSECUTIVE_ENHANCE_AD_ERROR_COUNT")
                    editor.apply()
                }
            }
            3 -> {
                val isSuccess = o as Boolean
                if (isSuccess) {
                    val enhanceCountPreferences = viewModel.enhanceCountPreferences
                    val analytics = viewModel.analytics
                    // Loading and progress are cleared before onEnhanceFinished runs.
                    viewModel.loadingFlow.update { false }
                    viewModel.progressFlow.value = null
                    viewModel.onEnhanceFinished()
                    analytics.logEventWithParams(
                        "enhance_complete",
                        mapOf(
                            "enhance_model" to (viewModel.lastMessageKey ?: ""),
                            "source" to (viewModel.lastSubtitle ?: "")
                        )
                    )

                    // Milestone events fire on the 3rd and 5th completed enhancement
                    val countPreferences = enhanceCountPreferences.preferences
                    // The stored count plus one is the number of this completion: stored 2 gives 3
                    // and fires enhance3, stored 4 gives 5 and fires enhance5, and any other count
                    // fires nothing.
                    val enhanceCount = countPreferences.getInt("ENHANCE_COUNT_KEY", 0) + 1
                    if (enhanceCount == 3) {
                        analytics.logEvent("enhance3")
                    } else if (enhanceCount == 5) {
                        analytics.logEvent("enhance5")
                    }
                    val countEditor = countPreferences.edit()
                    // The count is read again and written as the same incremented value computed
                    // above.
                    countEditor.putInt("ENHANCE_COUNT_KEY", countPreferences.getInt("ENHANCE_COUNT_KEY", 0) + 1)
                    countEditor.apply()

                    // Free users: count uses within the same day, otherwise start a new day's count
                    val freeLimit = viewModel.restorationFreeLimitPreferences
                    // Premium users skip the free-use bookkeeping entirely.
                    if (!viewModel.premiumHandler.isPremium()) {
                        val lastUsedTimeMs = freeLimit.lastFreeEnhanceTimeMs()
                        val lastUsed = lastUsedTimeMs?.let {
                            val calendar = Calendar.getInstance()
                            calendar.timeInMillis = it
                            calendar
                        }
                        // A missing timestamp counts as a new day. Example: last use earlier today
                        // with count 2 stores 3. Last use yesterday, or none, stores the current
                        // time and count 1. The same-day branch leaves the timestamp alone, so the
                        // day is judged from the first use of that day.
                        if (lastUsed != null && isSameDay(lastUsed, Calendar.getInstance())) {
                            val editor = freeLimit.preferences.edit()
                            editor.putInt(
                                "FREE_ENHANCE_USED_COUNT_KEY",
                                freeLimit.preferences.getInt("FREE_ENHANCE_USED_COUNT_KEY", 0) + 1
                            )
                            editor.apply()
                        } else {
                            val editor = freeLimit.preferences.edit()
                            editor.putLong("FREE_ENHANCE_USED_TIME_MS_KEY", System.currentTimeMillis())
                            editor.putInt("FREE_ENHANCE_USED_COUNT_KEY", 1)
                            editor.apply()
                        }
                    }

                    // Any running enhance job is cancelled before EnhanceLambda is launched with
                    // argument 5, so only one such job is tracked.
                    viewModel.enhanceCoroutineJob?.cancel()
                    viewModel.enhanceCoroutineJob = null
                    viewModel.enhanceCoroutineJob = viewModel.viewModelScope.launch(block = EnhanceLambda(viewModel, null, 5))
                    val pendingState = viewModel.pendingToolState
                    // Both file-based Uris are built with Uri.fromFile, and the enhanced Uri is
                    // passed to initialize in two argument positions.
                    val loadedInputUri = viewModel.tempBeforeFile?.let { Uri.fromFile(it) }
                    val enhancedUrl = viewModel.tempAfterFile?.let { Uri.fromFile(it) }
                    // initialize runs only when the pending state and both temp files are present.
                    // Otherwise this step is skipped without any error.
                    if (pendingState != null && loadedInputUri != null && enhancedUrl != null) {
                        viewModel.initialize(
                            pendingState.requestId,
                            pendingState.transformationId,
                            loadedInputUri,
                            enhancedUrl,
                            enhancedUrl,
                            pendingState.firstFlag,
                            pendingState.amount,
                            pendingState.thirdFlag,
                            pendingState.secondFlag
                        )
                    }
                }
            }
            // Branch 4 hands the whole event to handleEvent.
            4 -> return this.handleEvent(o as TransformResult)
            else -> {
                // Only TransformComplete and TransformError act here. Any other result subtype is
                // ignored.
                val uiViewState = o as TransformResult
                if (uiViewState is TransformComplete) {
                    viewModel.processAndEnhanceImage(Uri.fromFile(uiViewState.transformedFile))
                } else if (uiViewState is TransformError) {
                    val isNetworkConnectionError = uiViewState.isNetworkConnectionError
                    viewModel.showError(isNetworkConnectionError)
                }
            }
        }
    }

    /**
     * Logs each event's class name, then dispatches on its type. A subtype not listed falls
     * through the when without effect.
     */
    suspend fun handleEvent(event: TransformResult) {
        val analytics = viewModel.analytics
        val eventFlow = viewModel.eventFlow
        val navDelegate = viewModel.restorationDirections
        Logger.debug(event::class.simpleName)
        when (event) {
            is AnalyticsStep -> {
                val step = event.event
                Logger.debug(step::class.simpleName)
                when (step) {
                    is Start -> {
                        // lastMessageKey is set to "old" before the event is built, so
                        // enhance_model is always "old" in enhance_start, and branch 3 later reads
                        // the same key.
                        val restorationType = if (viewModel.premiumHandler.isPremium()) "plus" else "free"
                        viewModel.lastMessageKey = "old"
                        analytics.track(
                            analyticsEvent(
                                "enhance_start",
                                mapOf(
                                    "button" to restorationType,
                                    "request_id" to step.requestId,
                                    "location" to (viewModel.lastTitle ?: ""),
                                    "enhance_model" to (viewModel.lastMessageKey ?: ""),
                                    "source" to (viewModel.lastSubtitle ?: "")
                                )
                            )
                        )
                    }
                    is OnNetwork -> {
                        // Network type and file size from the step are passed through unchanged as
                        // event parameters.
                        analytics.logEventWithParams(
                            "enhance_on_network",
                            mapOf(
                                "type" to step.networkType,
                                "size_mb" to step.fileSizeMb
                            )
                        )
                    }
                    // UploadSuccess and StartOnServer are matched by equality, while the other
                    // steps are matched by type.
                    UploadSuccess -> {
                        analytics.logEvent("enhance_upload_success")
                    }
                    is StatusDone -> {
                        analytics.logEvent("enhance_transformation_status_done")
                    }
                    is ResultReady -> {
                        analytics.logEvent("enhance_result_ready")
                    }
                    StartOnServer -> {
                        analytics.logEvent("enhance_start_on_server")
                    }
                    else -> Unit
                }
            }
            is InputImagePrepared -> {
                Logger.debug()
                // When the BEFORE_ENHANCE placement is disabled, only beforeEnhanceFlow is raised.
                // When it is enabled, EnhanceRequested is sent on the event flow instead.
                if (!viewModel.adPlacementProvider.isPlacementEnabled(AdPlacement.BEFORE_ENHANCE)) {
                    viewModel.beforeEnhanceFlow.value = true
                } else {
                    eventFlow.send(EnhanceRequested)
                }
            }
            is LoadingStarted -> {
                val estimatedDurationMs = event.estimatedDurationMs
                Logger.debug()
                // The UI gets the raw estimate first, then the local progress timer is restarted.
                eventFlow.send(LoadingProgress(estimatedDurationMs))
                val estimatedDuration = event.estimatedDurationMs.toLong()
                // The previous progress job is cancelled and progress is reset to 0. A new
                // ProgressCoroutine starts only for a positive estimate, so an estimate of 0 or
                // less leaves progress at 0.
                viewModel.loadingCoroutineJob?.cancel()
                viewModel.progressFlow.value = 0f
                if (estimatedDuration > 0L) {
                    viewModel.loadingCoroutineJob = viewModel.viewModelScope.launch(
                        block = ProgressCoroutine(estimatedDuration, viewModel, null)
                    )
                }

                return
            }
            is TransformComplete -> {
                Logger.debug()
                val requestId = event.requestId
                val transformationId = event.transformationId
                val originalFile = event.preparedOriginalMediaFile
                val transformedFile = event.transformedFile
                val parameters = event.resultArgs
                val safeTransformedFile = transformedFile
                // The after and before files are kept on the view model for branch 3, which builds
                // Uris from them.
                viewModel.tempAfterFile = safeTransformedFile

                val safeOriginal = originalFile
                viewModel.tempBeforeFile = safeOriginal
                // Result args are turned into a string and parsed with Moshi. Null args leave
                // every field below at its fallback.
                val parsedJson = parameters?.toString()
                val args = parsedJson?.let { viewModel.moshi.adapter(EnhanceStatusArgsModel::class.java).fromJson(it) }

                // A missing field becomes the string "null", which toBoolean reads as false and
                // toFloatOrNull as null. Example: amount 0.5 becomes "0.5" and then 0.5f. A flag
                // counts as true only for the text "true", in any letter case.
                val firstFlag = args?.firstFlag.toString().toBoolean()
                val amount = args?.amount.toString().toFloatOrNull()
                val secondFlag = args?.secondFlag.toString().toBoolean()
                val thirdFlag = args?.thirdFlag.toString().toBoolean()
                // The constructor order here is first, amount, third, second, the same order
                // branch 3 uses when it calls initialize.
                val newPendingState = PendingToolState(requestId, transformationId, firstFlag, amount, thirdFlag, secondFlag)
                viewModel.pendingToolState = newPendingState

                viewModel.restorationId = requestId
                viewModel.transformationId = transformationId

                // Setting enhancingFlow is the last step, after pending state and both ids are
                // stored.
                viewModel.enhancingFlow.value = true
            }
            is TransformError -> {
                val isNetworkConnectionError = event.isNetworkConnectionError
                Logger.error()
                val throwable = event.throwable
                val isClientError = event.isClientError
                val analyticStep = event.analyticStep
                // Loading is cleared before any logging or navigation.
                viewModel.loadingFlow.update { false }
                if (isClientError) {
                    analytics.logEvent("enhance_failed_client")
                }
                // enhance_failed is always logged, with an empty reason when the throwable has no
                // message.
                analytics.logEventWithParam("enhance_failed", "reason", throwable.message ?: "")
                if (analyticStep != null) {
                    // Example: a client error at step upload gives the event name
                    // enhance_failed_client_upload.
                    val eventName = "enhance_failed_" + (if (isClientError) "client" else "server") + "_" + analyticStep
                    // Only an ApiException adds error_message and error_body. Other throwables
                    // send the step event with no parameters.
                    val apiEx = throwable as? ApiException
                    val message = apiEx?.errorMessage
                    val body = apiEx?.errorBody
                    val params = mutableMapOf<String, String>()
                    if (message != null) {
                        params["error_message"] = message
                    }
                    if (body != null) {
                        params["error_body"] = body
                    }
                    analytics.track(analyticsEvent(eventName, params))
                }
                // The error flow is set to Idle and the state is reset before any dialog or
                // navigation.
                viewModel.errorFlow.value = Idle
                viewModel.resetState()
                // Order of precedence: a network error shows the no-internet dialog, then an
                // IntegrityException navigates with its encoded error type name, and anything else
                // shows the generic INITIAL_ENHANCE dialog.
                if (isNetworkConnectionError) {
                    navDelegate.showErrorDialog(
                        "INITIAL_ENHANCE",
                        R.string.error_no_internet_connection,
                        R.string.error_internet_connection_required
                    )
                    return
                }
                if (throwable is IntegrityException) {
                    val integrityErrorType = throwable.errorType.name
                    navigateTo(
                        navDelegate.navigationChannel,
                        buildRoute(
                            "IntegrityErrorDestination",
                            NavArgument("integrityErrorType", encodeArgument(integrityErrorType))
                        )
                    )
                    return
                }
                navDelegate.showErrorDialog("INITIAL_ENHANCE")
            }
        }
    }
}
