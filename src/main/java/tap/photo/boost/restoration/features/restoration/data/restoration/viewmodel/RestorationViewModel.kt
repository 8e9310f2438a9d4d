/*
 * Drives one photo restoration request from upload to result. verifyIntegrity fetches an integrity
 * token and uploadPhoto sends the photo. With a usable temp token, pollTransformation asks for the
 * status every three seconds, and a DONE status leads through requestEnhancementResult to
 * handleResultReady, which saves the output and raises readyState. Every service reply passes
 * through handleResult, which may drop a timed-out host and restart the whole verify-and-upload
 * chain after twenty seconds, or end in showError. showError and resetState share the job handles,
 * the host queue and the ad and retry flags, and put all of them back to their starting values on
 * failure.
 */
package tap.photo.boost.restoration.features.restoration.data.restoration.viewmodel

import analytics.Analytics

import androidx.core.content.edit
import androidx.lifecycle.ViewModel

import appintegrity.AppIntegrityManager

import appsettings.AppSettings

import com.google.firebase.crashlytics.FirebaseCrashlytics

import common.encodeBoolean
import common.encodeFile
import common.encodeString
import common.isSameDay

import connectivity.NoConnectionException

import counters.EnhanceCountStore

import enhance.EnhanceParams
import enhance.EnhanceProgress
import enhance.ImageState

import enhancer.PhotoEnhancer

import failures.ImageDecodingException
import failures.TransformationException

import helpers.delayMillis
import helpers.isPremium

import hosts.TransformHostManager

import http.FileBody
import http.ResponseContent

import httperrors.HttpStatusException

import integrityresult.IntegrityConnectionException
import integrityresult.IntegrityException
import integrityresult.IntegrityFailure
import integrityresult.IntegrityToken

import java.io.File
import java.io.InterruptedIOException
import java.net.ConnectException
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.p0_2
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import missingdata.MissingEnhanceParamsException

import multipart.contentTypeOf
import multipart.formPartOf

import navargs.NavArg

import network.Cancelled
import network.Failure
import network.Result
import network.Success

import notifier.Notifier

import offers.OfferCounter

import premium.PremiumHandler

import prompts.PromptStore

import restorationapi.RestorationService

import rewardedads.RewardedAdProvider

import ads.InterstitialAdProvider

import servererrors.ServerErrorType

import session.SessionStore

import status.TransformationStatus

import storage.FileCache

import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.features.restoration.data.service.model.PhotoTransformationResponseModel
import tap.photo.boost.restoration.features.restoration.data.service.model.PhotoUploadResponseArgsModel
import tap.photo.boost.restoration.features.restoration.data.service.model.PhotoUploadResponseModel

import toast.Toaster

/**
 * All collaborators are injected; enhanceCountStore, adCounter and the integrity token storage
 * expose their SharedPreferences directly, and their keys are read and written in this class.
 */
class RestorationViewModel(
    private val restorationService: RestorationService,
    private val transformHostManager: TransformHostManager,
    private val fileCache: FileCache,
    private val enhancer: PhotoEnhancer,
    private val toaster: Toaster,
    private val notifier: Notifier,
    private val analytics: Analytics,
    private val sessionStore: SessionStore,
    private val adCounter: OfferCounter,
    private val premiumHandler: PremiumHandler,
    private val rewardedAdProvider: RewardedAdProvider,
    private val interstitialAdProvider: InterstitialAdProvider,
    private val promptStore: PromptStore,
    private val enhanceCountStore: EnhanceCountStore,
    private val appIntegrityManager: AppIntegrityManager,
    private val settings: AppSettings
) : ViewModel() {

    /**
     * Starts at ImageState.Idle and is fed by showProgress, onAdFetchFailed, showError and
     * resetState; resultFlow is built from it.
     */
    private val resultState = com.bumptech.glide.d_2.f<Any>(ImageState.Idle)
    val resultFlow = p0_2(resultState)

    /**
     * Both are lateinit and assigned in handleResultReady, so reading them before that, as
     * onEnhanceComplete does, throws UninitializedPropertyAccessException.
     */
    lateinit var originalPhoto: File
    lateinit var transformedPhoto: File
    /**
     * Set by pollTransformation only when the upload reply carries args, and cleared by
     * resetState; onEnhanceComplete treats null as a client error.
     */
    private var enhance: EnhanceParams? = null

    /**
     * A rendezvous Channel; through receiveAsFlow each event goes to a single collector, not to
     * every collector.
     */
    private val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    private val loadingState = com.bumptech.glide.d_2.f<Boolean>(false)
    private val adLoadingState = com.bumptech.glide.d_2.f<Boolean>(false)
    val readyState = com.bumptech.glide.d_2.f<Boolean>(false)

    /**
     * The photo that handleResult uploads again on a retry; while it is null, every failed or
     * cancelled reply ends in showError instead.
     */
    private var retryFile: File? = null
    /**
     * enhanceJob is kept apart from the other four handles: cancelJobs leaves it running, while
     * cancelAllJobs and handleResultReady cancel it.
     */
    private var enhanceJob: Job? = null
    private var transformJob: Job? = null
    private var adShown = false
    private var rewardEarned = false
    private var adRequested = false
    private var uploadJob: Job? = null
    private var resultJob: Job? = null
    private var timeoutJob: Job? = null

    /**
     * Three coroutines start as soon as the view model is created, each block built with this
     * instance.
     */
    init {
        com.bumptech.glide.c_2.e0(this).launch(block = ul.b_2(this, null) as suspend CoroutineScope.() -> Unit)
        com.bumptech.glide.c_2.e0(this).launch(block = ul.e_2(this, null) as suspend CoroutineScope.() -> Unit)
        com.bumptech.glide.c_2.e0(this).launch(block = ul.f_2(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun onEnhanceComplete() {
        analytics.logEvent("enhance_complete")
        // The count is the stored value plus one, so it matches the total after this completion: a
        // stored 2 gives 3 and logs enhance3, a stored 4 gives 5 and logs enhance5, and no other
        // total logs a milestone.
        val enhanceCount = enhanceCountStore.preferences.getInt("ENHANCE_COUNT_KEY", 0) + 1
        if (enhanceCount == 3) {
            analytics.logEvent("enhance3")
        } else if (enhanceCount == 5) {
            analytics.logEvent("enhance5")
        }
        val countPreferences = enhanceCountStore.preferences
        // Persists the new total so the next completion compares against it.
        countPreferences.edit {
            putInt("ENHANCE_COUNT_KEY", countPreferences.getInt("ENHANCE_COUNT_KEY", 0) + 1)
        }

        // Premium users leave the ad counter untouched.
        if (!isPremium(premiumHandler)) {
            val counter = adCounter
            val savedTime = counter.preferences.getLong(counter.timestampKey, 0L)
            // A stored 0 counts as no timestamp, so the first use goes straight to reset.
            val lastTime: Long? = if (savedTime == 0L) null else savedTime
            if (lastTime != null) {
                val savedCalendar = Calendar.getInstance()
                savedCalendar.timeInMillis = lastTime
                val currentCalendar = Calendar.getInstance()
                // Count further uses on the same day, start over on a new day
                if (isSameDay(savedCalendar, currentCalendar)) {
                    val counterPreferences = counter.preferences
                    counterPreferences.edit {
                        putInt(counter.countKey, counterPreferences.getInt(counter.countKey, 0) + 1)
                    }
                } else {
                    counter.reset()
                }
            } else {
                counter.reset()
            }
        }

        // Every job, enhanceJob included, stops before navigating or reporting.
        cancelAllJobs()
        val params = enhance
        // Null params, for example when the upload reply had no args, end in showError, which also
        // clears the rest of the state.
        if (params == null) {
            showError(isClientError = true, error = MissingEnhanceParamsException())
        } else {
            val original = originalPhoto
            val transformed = transformedPhoto
            val encoder = notifier.argEncoder
            // The six arguments are the two files, the temp token and three flags, each encoded
            // with the notifier's arg encoder in this fixed order.
            val destination = com.bumptech.glide.d_2.m(
                "EnhancedImagesDestination",
                encodeFile(encoder, original),
                encodeFile(encoder, transformed),
                encodeString(encoder, params.tempToken),
                encodeBoolean(encoder, params.modelCache),
                encodeBoolean(encoder, params.isOutfitTransformation),
                encodeBoolean(encoder, params.isEnhance)
            )
            notifier.navigator.navigate(destination, vo.a_2(notifier, 0))
        }
    }

    /**
     * Stops the jobs and passes Failed, but resetState is not called, so the retry file, ad flags
     * and host queue keep their values.
     */
    fun onAdFetchFailed() {
        cancelAllJobs()
        resetLoading()
        resultState.k(ImageState.Failed)
        analytics.logEvent("enhance_canceled_no_ad")
        notifier.showMessage(R.string.error, R.string.error_ad_fetch, true)
    }

    /**
     * Passes progress and max on unscaled; for example 3 of 10 goes out as EnhanceProgress(3, 10).
     */
    fun showProgress(progress: Int, max: Int) {
        val enhanceProgress = EnhanceProgress(
            progress,
            max
        )
        resultState.k(enhanceProgress)
    }

    /**
     * Each handle is cancelled and then nulled, so a second call finds nothing left to cancel.
     */
    private fun cancelJobs() {
        transformJob?.cancel(null)
        transformJob = null
        uploadJob?.cancel(null)
        uploadJob = null
        resultJob?.cancel(null)
        resultJob = null
        timeoutJob?.cancel(null)
        timeoutJob = null
    }

    private fun cancelAllJobs() {
        cancelJobs()
        enhanceJob?.cancel(null)
        enhanceJob = null
    }

    /**
     * Both request helpers send their reply through handleResult, so a failed status or result
     * request can itself start a delayed re-upload.
     */
    private suspend fun requestEnhancement(serviceKey: String, tempToken: String): Result {
        val result = restorationService.getStatus(serviceKey, tempToken)
        return handleResult(result, serviceKey)
    }

    private suspend fun requestEnhancementResult(serviceKey: String, tempToken: String, imageKey: String): Result {
        val result = restorationService.getResult(serviceKey, tempToken, imageKey)
        return handleResult(result, serviceKey)
    }

    private fun resetLoading() {
        loadingState.update { false }
    }

    /**
     * Starts a full attempt; handleResult calls it again after a delay, so each retry fetches a
     * new integrity token and uploads the photo again.
     */
    private suspend fun verifyIntegrity(photo: File, serviceKey: String) {
        val integrity = appIntegrityManager.requestIntegrityToken()

        if (integrity !is IntegrityToken) {
            // A result that is neither a token nor an IntegrityFailure becomes a default
            // IntegrityFailure, so an error code and an error are still reported.
            val failure = integrity as? IntegrityFailure ?: IntegrityFailure()
            analytics.logEventWithParam("play_integrity_failed_client", "error_code", failure.errorCode)
            resetLoading()
            showError(isClientError = true, error = failure.error)
            return
        }

        val integrityToken = integrity.token

        val result = uploadPhoto(
            serviceKey = serviceKey,
            integrityToken = integrityToken,
            adId = rewardedAdProvider.adId,
            photo = photo
        )

        // A non-Success upload needs no branch here, because uploadPhoto has already passed it
        // through handleResult.
        if (result is Success) {
            val response = result.data as PhotoUploadResponseModel
            val token = response.token

            // A null or blank token means there is no job to poll and is reported as
            // TransformationException(2).
            if (token != null && !token.isBlank()) {
                // pollTransformation returns Nothing, so this call ends only by an exception.
                pollTransformation(
                    serviceKey = serviceKey,
                    tempToken = token,
                    model = response.args,
                    photo = photo
                )
            } else {
                resetLoading()
                showError(false, TransformationException(2))
            }
        }
    }

    private fun showError(
        isClientError: Boolean,
        error: Throwable
    ) {
        val events = analytics
        // Every call logs enhance_failed with the error message, or an empty string when there is
        // none; client errors also log enhance_failed_client.
        if (isClientError) {
            events.logEvent("enhance_failed_client")
        }
        events.logEventWithParam("enhance_failed", "reason", error.message.orEmpty())

        resultState.k(ImageState.Failed)
        // resetState passes Idle right after Failed and cancels all jobs, including one that may
        // be running this call.
        resetState()

        // InterruptedIOException is grouped with the connection errors, so a timeout shows the
        // no-internet message.
        when (error) {
            is NoConnectionException,
            is ConnectException,
            is IntegrityConnectionException,
            is InterruptedIOException -> {
                notifier.showMessage(
                    R.string.no_internet_connection,
                    R.string.internet_connection_not_available,
                    false
                )
            }

            is ImageDecodingException -> {
                toaster.show(R.string.error_decoding_image)
            }

            is IntegrityException -> {
                // The enum name of the error type is the only argument given to the integrity
                // error destination.
                val errorType = error.errorType.name

                val encoder = notifier.integrityArgEncoder
                val destination = com.bumptech.glide.d_2.n(
                    "IntegrityErrorDestination",
                    NavArg("integrityErrorType", encodeString(encoder, errorType))
                )
                com.bumptech.glide.c_2.r0(notifier.navigator, destination)
            }

            else -> {
                toaster.show(R.string.error_occurred_try_again)
            }
        }
    }

    /**
     * Returns every field to its starting value and refills the host queue with all hosts, so the
     * next attempt starts from the first host again.
     */
    private fun resetState() {
        retryFile = null
        adShown = false
        rewardEarned = false
        adLoadingState.k(false)
        readyState.k(false)
        enhance = null

        resultState.k(ImageState.Idle)
        val hostManager = transformHostManager
        // The queue is cleared before refilling so no host appears twice.
        hostManager.availableHosts().clear()
        hostManager.availableHosts().addAll(hostManager.allHosts())
        resetLoading()
        cancelAllJobs()
    }

    /**
     * Only Failure and Cancelled replies trigger a retry or an error here; any other result is
     * returned unchanged.
     */
    private suspend fun handleResult(
        result: Result,
        serviceKey: String
    ): Result {
        if (result is Failure) {
            val error = result.error
            val file = retryFile
            if (error is InterruptedIOException) {
                // The host timed out, so it is dropped from the queue
                transformHostManager.availableHosts().removeFirstOrNull()
            }
            // A retry needs both a host left in the queue and a retry file; with two hosts, a
            // first timeout drops one and retries, and a second timeout empties the queue and
            // reports the error.
            if (transformHostManager.availableHosts().isNotEmpty() && file != null) {
                delayThenVerify(
                    photo = file,
                    serviceKey = serviceKey
                )
            } else {
                resetLoading()
                showError(isClientError = true, error = error)
            }
        }

        // A Failure also ends here after its retry or error and is returned; only a Cancelled
        // reply continues below.
        if (result !is Cancelled) {
            return result
        }

        val file = retryFile
        val hasHosts = transformHostManager.availableHosts().isNotEmpty()
        val code = result.code
        // Without hosts or a retry file, the HTTP code is reported as an HttpStatusException; when
        // its error type is INTEGRITY_FAILED it is also logged as a server-side integrity failure.
        if (!hasHosts || file == null) {
            if (com.bumptech.glide.c_2.G(code) == ServerErrorType.INTEGRITY_FAILED) {
                analytics.logEvent("play_integrity_failed_server")
            }
            resetLoading()
            showError(false, HttpStatusException(code))
            notifier.showMessage(null, null, false)
            return result
        }

        if (com.bumptech.glide.c_2.G(code) == ServerErrorType.INTEGRITY_FAILED) {
            // The server rejected the token, so the cached one is dropped before retrying
            FirebaseCrashlytics.getInstance()
                .log("IntegrityToken cache purged")
            appIntegrityManager.tokenStorage.preferences.edit {
                remove("INTEGRITY_TOKEN_KEY")
                remove("INTEGRITY_TOKEN_SAVED_TIME_MS_KEY")
            }
        }

        // Unlike a Failure, a Cancelled reply leaves the host queue as it is before retrying.
        delayThenVerify(
            photo = file,
            serviceKey = serviceKey
        )

        return result
    }

    private suspend fun uploadPhoto(
        serviceKey: String,
        integrityToken: String,
        adId: String,
        photo: File
    ): Result {
        val name = photo.name
        // The photo goes out as one multipart part typed image/jpeg and named after the file, and
        // the file name is also passed as its own argument.
        val contentType = contentTypeOf("image/jpeg")
        val part = formPartOf(photo.name, FileBody(contentType, photo, 0))
        val result = restorationService.uploadPhoto(
            serviceKey,
            integrityToken,
            adId,
            name,
            true,
            true,
            true,
            part
        )

        return handleResult(result, serviceKey)
    }

    /**
     * Stores the upload args as EnhanceParams with absent flags read as false, then polls the
     * status; the loop leaves only through an exception, such as cancellation of its coroutine.
     */
    private suspend fun pollTransformation(
        serviceKey: String,
        tempToken: String,
        model: PhotoUploadResponseArgsModel?,
        photo: File
    ): Nothing {
        analytics.logEvent("enhance_upload_success")

        model?.let { modelArgs ->
            val isOutfitTransformation = modelArgs.isOutfitTransformation ?: false
            val isEnhance = modelArgs.isEnhance ?: false

            enhance = EnhanceParams(
                modelCache = modelArgs.modelCache,
                tempToken = tempToken,
                isOutfitTransformation = isOutfitTransformation,
                isEnhance = isEnhance
            )
        }

        // Polls the status until the surrounding job gets cancelled
        while (true) {
            delayMillis(3000L)

            val result = requestEnhancement(serviceKey, tempToken)
            // A failed or cancelled poll stops all jobs; handleResult has already started a retry
            // or shown an error for it by then.
            if (result is Failure || result is Cancelled) {
                cancelAllJobs()
            }
            if (result is Success) {
                // Statuses other than DONE and FAILED return from handleTransformation with no
                // action, so the loop polls again after the next delay.
                handleTransformation(
                    serviceKey = serviceKey,
                    model = result.data as PhotoTransformationResponseModel,
                    tempToken = tempToken,
                    photo = photo
                )
            }
        }
    }

    /**
     * Waits 20000 ms before the new attempt, so retries are at least twenty seconds apart, plus
     * the time of the token request and upload.
     */
    private suspend fun delayThenVerify(
        photo: File,
        serviceKey: String
    ) {
        delayMillis(20000L)
        verifyIntegrity(
            photo = photo,
            serviceKey = serviceKey
        )
    }

    private suspend fun handleTransformation(
        serviceKey: String,
        model: PhotoTransformationResponseModel,
        tempToken: String,
        photo: File
    ) {
        // The status is matched by its value; an unknown value gives null and falls into the empty
        // branch, so polling continues.
        val status = TransformationStatus.values().firstOrNull { it.value == model.status }
        when (status) {
            TransformationStatus.DONE -> {
                // Only the first image key is fetched; a null list, an empty list or a blank key
                // all count as TransformationException(1).
                val imageKey = model.images?.firstOrNull()

                if (imageKey == null || imageKey.isBlank()) {
                    resetLoading()
                    showError(false, TransformationException(1))
                    cancelAllJobs()
                    return
                }

                analytics.logEvent("enhance_transformation_status_done")

                val result = requestEnhancementResult(
                    serviceKey = serviceKey,
                    tempToken = tempToken,
                    imageKey = imageKey
                )

                if (result is Failure || result is Cancelled) {
                    cancelAllJobs()
                }
                if (result is Success) {
                    handleResultReady(
                        content = result.data as ResponseContent,
                        photo = photo
                    )
                }
            }

            // A FAILED status is reported as TransformationException(0) and stops polling.
            TransformationStatus.FAILED -> {
                resetLoading()
                showError(false, TransformationException(0))
                cancelAllJobs()
            }

            else -> {}
        }
    }

    private suspend fun handleResultReady(
        content: ResponseContent,
        photo: File
    ) {
        analytics.logEvent("enhance_result_ready")

        // The photos are assigned before readyState is raised, so code reacting to readyState can
        // read both.
        resetLoading()
        val stream = content.source().inputStream()

        // The save block runs on the enhancer's dispatcher, and the File it returns becomes
        // transformedPhoto.
        val saveResult = yl.a_2(photo, enhancer, stream, null) as suspend CoroutineScope.() -> File
        transformedPhoto = withContext(enhancer.dispatcher, saveResult)
        originalPhoto = photo

        readyState.k(true)
        // enhanceJob is cancelled only after the result is stored and readyState is raised.
        enhanceJob?.cancel(null)
        enhanceJob = null
    }
}
