/*
 * Runs one remote photo or video transformation at a time: it gets an integrity token, asks the
 * server for an upload slot, uploads the prepared file (and an optional second photo), starts the
 * transformation, polls its status every three seconds, then downloads and writes the result.
 * Progress, results and errors go out only as events on a shared flow. The run's ids, files,
 * request body and counters live in mutable fields that the steps read and that a fresh start
 * clears. Each reply from transformationService passes through handleResponse, which may restart
 * the run through retryUpload until retryPolicy.maxRetries restarts have been made, and otherwise
 * reports the error through handleError.
 */
package app.enhance

import android.net.Uri
import android.webkit.MimeTypeMap
import codes.toHttpStatus
import errors.TransformationException as iv
import transformation.TransformationRepositoryDependencies
import errors.TransformationException
import exceptions.ApiCodeException
import exceptions.NoConnectionException
import http.HttpStatus
import app.integrity.result.IntegrityErrorType
import app.integrity.result.IntegrityException
import app.integrity.result.IntegrityFailure
import app.integrity.result.IntegrityNetworkException
import app.integrity.result.IntegrityResult
import app.integrity.result.IntegritySuccess
import integritytoken.IntegrityTokenRepository
import java.io.File
import java.io.InterruptedIOException
import java.net.ConnectException
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import loader.TransformationLoaderDurationManager
import loading.StartType
import logging.AppLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import result.ApiError
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess
import servicetype.TransformationServiceType
import status.TransformationStatus
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationRequestModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartUploadResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.TransformationStatusResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.TransformationService

/**
 * The steps call one another in a chain, from start to upload to transformation start to polling
 * to download, so a top-level call returns only when the run has finished, failed or been handed
 * to a retry. All steps share the mutable fields below.
 */
class PhotoEnhancer(
    transformationServiceType: TransformationServiceType,
    transformationLoaderDurationManager: TransformationLoaderDurationManager,
    val persistFile: Boolean,
    dependencies: TransformationRepositoryDependencies,
) {
    /**
     * Set on each URI start; retryUpload uploads from it again when no transformation id or local
     * file is kept.
     */
    var originalUri: android.net.Uri? = null
    /**
     * Holds the optional second photo, which uploadFile uploads after the primary one before the
     * transformation starts.
     */
    var localUri: android.net.Uri? = null
    /**
     * The primary prepared file. It is overwritten with the result when persistFile is set and
     * non-video, and it is reported in TransformationResult.
     */
    var localFile: java.io.File? = null
    /**
     * Sent as the start body; withExtraIds replaces it with a copy that carries extra_ids.
     */
    var requestJson: org.json.JSONObject? = null
    /**
     * The run's transformation id. A failed file upload clears it, which makes retryUpload upload
     * again instead of only restarting the transformation.
     */
    var transformationId: String? = null
    /**
     * Set from the name given to startEnhancement or from the second photo's upload id; reported
     * in the result.
     */
    var fileName: String? = null
    var sessionId: String? = null
    /**
     * Raised only when the file upload itself fails. A nonzero value adds "?retry=true" to the
     * upload route and is passed to preparePhoto.
     */
    var retryCount = 0 // Amount of upload retries
    /**
     * Counts the restarts made by retryOrRun. Only non-pollOnly starts reset it, so the limit
     * holds across all restarts of one run.
     */
    var nestedCallDepth = 0

    val serviceType = transformationServiceType
    val durationManager = transformationLoaderDurationManager

    val transformationService: TransformationService = dependencies.service
    val fileResolver = dependencies.imagePreparer
    val fileWriter = dependencies.fileSaver
    val deviceInfoProvider = dependencies.networkTypeProvider
    val integrityTokenProvider = dependencies.integrityManager
    val idGenerator = dependencies.requestIdProvider
    val authProvider = dependencies.userIdProvider
    val retryPolicy = dependencies.maxAutoRetryProvider
    /**
     * With the default MutableSharedFlow settings (no replay, no buffer), emit suspends until the
     * current collectors take the event. An event sent while nothing collects is lost.
     */
    val eventSender = MutableSharedFlow<EnhanceEvent>()
    val events = eventSender.asSharedFlow()
    val eventFlow get() = events

    /** Enhances the photo: [sessionId] (the rewarded ad's id) and [requestJson] (the enhance options) go with the run. */
    suspend fun enhancePhoto(uri: android.net.Uri, sessionId: String?, requestJson: org.json.JSONObject) =
        startUriTransformation(uri, sessionId = sessionId, requestJson = requestJson)

    /**
     * Chosen once, at construction; only AI_VIDEO with useAlternativeHost gets the alternative
     * host.
     */
    val baseUrl =
        if (serviceType == TransformationServiceType.AI_VIDEO) {
            if (dependencies.baseUrlProvider.useAlternativeHost) "https://api1.enhance-service.example/" else "https://api.enhance-service.example/"
        } else {
            "https://api.enhance-service.example/"
        }

    /**
     * With pollOnly false, this is a fresh run: state is cleared and Started and LoaderDuration
     * are emitted. Retries pass pollOnly true, so the counters and loader timing carry on.
     */
    suspend fun startUriTransformation(
        uri: android.net.Uri,
        localUri: android.net.Uri? = null,
        sessionId: String? = null,
        requestJson: org.json.JSONObject? = null,
        userId: String? = null,
        pollOnly: Boolean = false,
    ) {
        // The request id for every call in this run; retryUpload passes the same id back in as
        // userId.
        val id = userId ?: java.util.UUID.randomUUID().toString()
        if (!pollOnly) {
            transformationId = null
            originalUri = null
            localFile = null
            this.requestJson = null
            this.sessionId = null
            retryCount = 0
            nestedCallDepth = 0

            sendEvent(Started(baseUrl, id))

            // finishDownload reads this start time to measure and store the run's duration.
            durationManager.startTime = System.currentTimeMillis()
            durationManager.startType = StartType.START
            val duration = durationManager.getDuration(StartType.START)
            eventSender.emit(LoaderDuration(duration))
        }

        originalUri = uri
        this.localUri = localUri
        this.sessionId = sessionId
        this.requestJson = requestJson
        // A null token means handleIntegrityError has already emitted IntegrityFailed and a
        // critical TransformError.
        val token = getIntegrityToken() ?: return
        uploadPhoto(id, token, uri, sessionId, true)
    }

    /**
     * Prepares one photo, asks the server for an upload slot and hands over to uploadFile.
     * isPrimary is true for the first photo and false for the optional second one.
     */
    suspend fun uploadPhoto(
        requestId: String,
        token: String,
        uri: android.net.Uri,
        sessionId: String?,
        isPrimary: Boolean,
    ) {
        // A null file ends the run with a critical error and no retry.
        val file = fileResolver.preparePhoto(uri, retryCount)
        if (file == null) {
            handleError(iv("Preparing photo failed.", 1), true, "photo_prepare")
            return
        } else {
            if (isPrimary) {
                this.localFile = file
            }
        }
        // The MIME type comes from the file extension, for example "png" gives "image/png"; an
        // unknown extension or a failed lookup falls back to image/jpeg.
        val contentType =
            runCatching {
                android.webkit.MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(
                        file.extension,
                    )
            }.getOrNull() ?: "image/jpeg"
        // For example, retryCount 0 gives the route "v2/<serviceName>/upload", and retryCount 1
        // gives "v2/<serviceName>/upload?retry=true".
        val retry = if (retryCount == 0) null else true
        val baseRoute = "v2/${serviceType.serviceName}/upload"
        val route = if (retry != null) "$baseRoute?retry=$retry" else baseRoute
        val url = "$baseUrl$route"
        val response =
            transformationService.startUpload(url, requestId, token, sessionId, contentType == "image/heic")
        val responseHandle = handleResponse(response, requestId, "start_upload")

        // Any other result has already been handled inside handleResponse, which may include a
        // retry.
        if (responseHandle is ApiSuccess) {
            val body = responseHandle.data as StartUploadResponseModel
            val id = body.id
            if (isPrimary) {
                // Only the primary photo's id becomes the run's transformationId; the second
                // photo's id goes to fileName and extra_ids in uploadFile.
                transformationId = id
            }
            val uploadUrl = body.uploadURL
            // All three must hold; a reply that fails any one of them ends the run with a
            // non-critical error and no retry.
            if (body.status == "success" && !id.isNullOrBlank() && !uploadUrl.isNullOrBlank()) {
                uploadFile(requestId, token, uploadUrl, id, file, contentType, isPrimary)
            } else {
                val error =
                    TransformationException(
                        "Starting upload response error. Either status 'failed', id is null or uploadUrl is null",
                        1,
                    )
                handleError(error, false, "start_upload")
            }
        }
    }

    /**
     * Starts the transformation again on a transformation id the server already has, skipping the
     * upload. The method argument is that id; with pollOnly false, all state is cleared first and
     * Restarted is emitted.
     */
    suspend fun startEnhancement(
        method: String,
        name: String? = null,
        requestJson: org.json.JSONObject? = null,
        file: java.io.File? = null,
        pollOnly: Boolean = false,
    ) {
        if (!pollOnly) {
            transformationId = null
            originalUri = null
            localFile = null
            this.requestJson = null
            sessionId = null
            retryCount = 0
            nestedCallDepth = 0

            sendEvent(Restarted)

            durationManager.startTime = System.currentTimeMillis()
            durationManager.startType = StartType.RESTART
            val duration = durationManager.getDuration(StartType.RESTART)
            eventSender.emit(LoaderDuration(duration))
        }

        transformationId = method
        this.localFile = file
        this.requestJson = requestJson
        this.fileName = name
        // For example, name "abc" with requestJson {"p":1} gives {"p":1,"extra_ids":["abc"]}.
        if (name != null) this.requestJson = name.withExtraIds(requestJson)
        // A new request id is made on every call, so a retry that comes through here does not
        // reuse the previous id.
        val requestId = java.util.UUID.randomUUID().toString()
        val token = getIntegrityToken() ?: return
        startTransformation(requestId, token, method)
    }

    /**
     * Sends the prepared file to the upload URL from startUpload, then either uploads the second
     * photo or starts the transformation.
     */
    suspend fun uploadFile(
        requestId: String,
        token: String,
        uploadUrl: String,
        id: String,
        file: java.io.File,
        contentType: String,
        isPrimary: Boolean,
    ) {
        val deviceInfo = deviceInfoProvider.getDeviceInfo()
        // For example, a file of 2097152 bytes gives "2.000".
        val fileSize = String.format(Locale.US, "%.3f", file.length().toDouble() / 1048576)
        sendEvent(UploadStarted(deviceInfo.name, fileSize))

        val mediaType = runCatching { contentType.toMediaType() }.getOrNull() ?: "image/jpeg".toMediaType()
        val requestBody = file.asRequestBody(mediaType)

        val response = transformationService.upload(uploadUrl, contentType, requestBody)

        // The counter is raised and the id cleared before handleResponse, because handleResponse
        // may retry right away, and retryUpload then has to take the re-upload path with
        // ?retry=true.
        if (response is ApiFailure || response is ApiError) {
            retryCount++
            this.transformationId = null
        }
        val responseHandle = handleResponse(response, requestId, "upload")
        if (responseHandle !is ApiSuccess) return

        sendEvent(UploadFinished)

        // The primary photo is followed by the optional second photo before the transformation starts
        val secondUri = localUri
        // With two photos, the primary upload leads to uploadPhoto for the second one. That
        // upload's uploadFile lands in the next branch: it stores the second id as fileName and
        // extra_ids, then starts with the primary transformationId. With one photo, the last
        // branch starts with this upload's id.
        if (isPrimary && secondUri != null) {
            uploadPhoto(requestId, token, secondUri, sessionId, false)
        } else if (!isPrimary) {
            fileName = id
            this.requestJson = id.withExtraIds(this.requestJson)
            startTransformation(requestId, token, transformationId!!)
        } else {
            startTransformation(requestId, token, id)
        }
    }

    /**
     * Uses the sessionId and requestJson fields, not arguments, so the values set by the start
     * methods reach the server here.
     */
    suspend fun startTransformation(
        requestId: String,
        token: String,
        transformationId: String,
    ) {
        val authToken = authProvider.getUserId()
        val url = "${baseUrl}v2/${serviceType.serviceName}/$transformationId/start"
        val response =
            transformationService.startTransformation(
                url,
                requestId,
                token,
                sessionId,
                authToken,
                body = StartTransformationRequestModel(requestJson),
            )

        val responseHandle = handleResponse(response, requestId, "start")
        if (responseHandle !is ApiSuccess) return

        // Any status other than "success" ends the run without a retry.
        if ((responseHandle.data as StartTransformationResponseModel).status != "success") {
            val error = TransformationException("Starting enhance status is 'failed'", 1)
            handleError(error, false, "start")
            return
        }
        eventSender.emit(TransformationStarted(transformationId, requestId))
        sendEvent(PollingStarted)
        awaitTransformation(requestId, transformationId)
    }

    /**
     * Waits three seconds before each request, the first one included. COMPLETED, FAILED,
     * ApiFailure and ApiError stop the loop. Any other status, or one that matches no
     * TransformationStatus value, keeps polling with no upper limit.
     */
    suspend fun awaitTransformation(
        requestId: String,
        transformationId: String,
    ) {
        var isPolling = true
        while (isPolling) {
            delay(3000L)
            val url = "${baseUrl}v1/${serviceType.serviceName}/status/$transformationId"
            val response = transformationService.checkTransformationStatus(url, requestId)
            val responseHandle = handleResponse(response, requestId, "status")
            if (responseHandle is ApiFailure || responseHandle is ApiError) {
                isPolling = false
            }
            if (responseHandle is ApiSuccess) {
                val body = responseHandle.data as TransformationStatusResponseModel
                when (TransformationStatus.entries.firstOrNull { it.value == body.status }) {
                    TransformationStatus.COMPLETED -> {
                        isPolling = false
                        // Only the first listed file is downloaded; body.args is passed on as the
                        // request JSON reported in the result.
                        val transformedFileName = body.files?.firstOrNull() as String?
                        if (!transformedFileName.isNullOrBlank()) {
                            sendEvent(DownloadStarted)
                            downloadTransformedPhoto(requestId, transformationId, transformedFileName, body.args)
                        } else {
                            val error = TransformationException("Transformed file name is null", 1)
                            handleError(error, false, "status")
                        }
                    }
                    TransformationStatus.FAILED -> {
                        isPolling = false
                        val error = TransformationException("Enhance status is 'failed'", 1)
                        handleError(error, false, "status")
                    }
                    else -> {}
                }
            }
        }
    }

    /** The stored duration of a run of this kind ([type]: a new upload or a run started again), in ms. */
    fun getEstimatedDuration(type: StartType): Int = durationManager.getDuration(type)

    /** Follows a run the server already has (a run the process lost): its status is polled until it ends. */
    suspend fun resumeTransformation(requestId: String, transformationId: String) {
        // Kept in the field so that a retry from handleResponse restarts this transformation.
        this.transformationId = transformationId
        awaitTransformation(requestId, transformationId)
    }

    /**
     * Waits 10 seconds, then restarts in one of two ways. With a transformation id and a local
     * file, it restarts only the transformation; otherwise it uploads originalUri again. Both use
     * pollOnly true, so the counters are kept. With neither available, it ends with a critical
     * error of code 2.
     */
    suspend fun retryUpload(requestId: String) {
        val originalUri = originalUri
        val transformationId = transformationId
        val localFile = localFile
        if (transformationId == null || localFile == null) {
            if (originalUri != null) {
                delay(10000L)
                startUriTransformation(originalUri, localUri, sessionId, requestJson, requestId, true)
            } else {
                val e = iv("Initial data is null.", 2)
                handleError(e, true, "retry")
            }
        } else {
            delay(10000L)
            startEnhancement(transformationId, requestJson = requestJson, file = localFile, pollOnly = true)
        }
    }

    /**
     * The result goes to one of three places: a video goes to writeVideo; otherwise it overwrites
     * localFile when persistFile is set, or goes to a new file.
     */
    suspend fun downloadTransformedPhoto(
        requestId: String,
        transformationId: String,
        fileName: String,
        requestJson: org.json.JSONObject?,
    ) {
        val route = "v1/${serviceType.serviceName}/files/$transformationId/$fileName"
        val url = baseUrl + route
        val response = transformationService.getTransformedFile(url, requestId)
        val responseHandle = handleResponse(response, requestId, "photo_download")
        if (responseHandle !is ApiSuccess) return

        val body = responseHandle.data as ResponseBody
        val file =
            if (serviceType != TransformationServiceType.AI_VIDEO) {
                if (persistFile) {
                    fileWriter.writeToFile(body.byteStream(), localFile)
                } else {
                    fileWriter.writeToNewFile(body.byteStream())
                }
            } else {
                fileWriter.writeVideo(body.byteStream())
            }
        finishDownload(transformationId, file, requestJson)
    }

    /**
     * Emits TransformationCompleted, records how long the run took, resets the loader timing, and
     * emits the result with the primary file, fileName and the downloaded file.
     */
    suspend fun finishDownload(
        transformationId: String,
        result: java.io.File,
        requestJson: org.json.JSONObject?,
    ) {
        sendEvent(TransformationCompleted)

        // Stores how long this transformation took for the loader of the next one
        val startTime = durationManager.startTime
        if (startTime != null) {
            // For example, startTime 1000 and a current time of 46000 store 45000 under
            // "LAST_<transformationType>_<startType>_DURATION".
            val duration = System.currentTimeMillis() - startTime
            val startType = durationManager.startType.name
            val storage = durationManager.durationStorage
            val transformationType = durationManager.transformationType
            val editor = storage.preferences.edit()
            editor.putInt("LAST_${transformationType.name}_${startType}_DURATION", duration.toInt())
            editor.apply()
        }
        // When startTime is null, as after an earlier finish, nothing is stored.
        durationManager.startTime = null
        durationManager.startType = StartType.START

        eventSender.emit(
            TransformationResult(
                transformationId,
                localFile,
                fileName,
                result,
                requestJson,
            ),
        )
    }

    /**
     * ApiSuccess passes through untouched. ApiFailure and ApiError first go through retryOrRun, so
     * a retry runs to its end inside this call, and then the same non-success result is returned
     * for the caller to stop on. The second argument receives the caller's request id and is
     * passed on to retryUpload.
     */
    suspend fun <T> handleResponse(
        response: ApiResult<T>,
        transformationId: String,
        operation: String,
    ): ApiResult<T> {
        if (response is ApiFailure) {
            val error = response.throwable
            retryOrRun(transformationId) { handleError(error, false, operation) }
        }
        if (response !is ApiError) {
            return response
        }
        val code = response.code
        val message = response.message
        val errorBody = response.errorBody
        if (toHttpStatus(code) == HttpStatus.UNAUTHORIZED) {
            // Drops the cached integrity token so that a new one is requested
            val tokenRepository = integrityTokenProvider as IntegrityTokenRepository
            AppLogger.logDebug()
            val editor = tokenRepository.tokenStorage.preferences.edit()
            editor.remove("INTEGRITY_TOKEN_KEY")
            editor.remove("INTEGRITY_TOKEN_SAVED_TIME_MS_KEY")
            editor.apply()
        }
        retryOrRun(transformationId) {
            handleError(ApiCodeException(code, errorBody, message), false, operation)
        }
        return response
    }

    /**
     * A result that is not an IntegrityFailure is reported with error code 0 and
     * IntegrityErrorType.Other. The error is always critical and carries no operation.
     */
    suspend fun handleIntegrityError(result: IntegrityResult) {
        val failure =
            result as? IntegrityFailure
                ?: IntegrityFailure(0, IntegrityException(IntegrityErrorType.Other))
        sendEvent(IntegrityFailed(failure.errorCode))
        handleError(failure.throwable, true, null)
    }

    /**
     * Emits Unauthorized first for an ApiCodeException whose code maps to UNAUTHORIZED, then emits
     * TransformError. The network flag is true only for the four listed types; a timeout counts,
     * since SocketTimeoutException extends InterruptedIOException, while an ApiCodeException
     * counts as false.
     */
    suspend fun handleError(
        error: Throwable,
        isCritical: Boolean,
        operation: String?,
    ) {
        val apiException = error as? ApiCodeException
        if (apiException?.let { toHttpStatus(it.code) } == HttpStatus.UNAUTHORIZED) {
            sendEvent(Unauthorized)
        }
        val isNetworkError =
            error is NoConnectionException ||
                error is ConnectException ||
                error is IntegrityNetworkException ||
                error is InterruptedIOException
        eventSender.emit(TransformError(error, isCritical, isNetworkError, operation))
    }

    // Restarts the flow while attempts are left, otherwise runs the fallback
    suspend fun retryOrRun(
        errorData: String,
        fallback: suspend () -> Unit,
    ) {
        // For example, with maxRetries 2, the first two errors restart the run and the third emits
        // its error. With maxRetries 0, every error goes straight to the fallback.
        if (nestedCallDepth < retryPolicy.maxRetries) {
            nestedCallDepth++
            retryUpload(errorData)
        } else {
            fallback()
        }
    }

    /**
     * On any result other than IntegritySuccess, the failure is reported here and null is
     * returned, so callers only need to stop.
     */
    suspend fun getIntegrityToken(): String? {
        val result = integrityTokenProvider.getIntegrityToken()
        if (result is IntegritySuccess) {
            return result.integrityToken
        }
        handleIntegrityError(result)
        return null
    }

    /**
     * Behaves the same as eventSender.emit and suspends in the same way.
     */
    suspend fun sendEvent(event: EnhanceEvent) {
        eventSender.emit(event)
    }

    companion object {
        /**
         * Copies requestJson by parsing its text again, so the caller's object is not changed; a
         * null requestJson gives a new object.
         */
        fun String.withExtraIds(requestJson: org.json.JSONObject?): org.json.JSONObject {
            val jsonObject =
                requestJson?.let { org.json.JSONObject(it.toString()) }
                    ?: org.json.JSONObject()
            // put replaces any extra_ids already present with a one-element array holding this
            // string.
            jsonObject.put("extra_ids", org.json.JSONArray().put(this))
            return jsonObject
        }
    }

    /**
     * Runs the transformation again on the photos already uploaded under [presetName] (a previous
     * run's transformation id) with [presetKey] (its extra image) and the new [extraData] (the AI
     * avatars' next preset); [inputPath] is a local file to send instead, when given.
     */
    suspend fun transformByPreset(presetName: String, presetKey: String?, extraData: org.json.JSONObject?, inputPath: java.io.File?) =
        startEnhancement(presetName, presetKey, extraData, inputPath)

    /** Uploads [image] and makes the AI video of it, with [promptObject] (a prompt of the user's) when given. */
    suspend fun generateFromImage(image: android.net.Uri, promptObject: org.json.JSONObject? = null) =
        startUriTransformation(image, requestJson = promptObject)

    /** Makes the AI video again from the photo already uploaded for [transformationId], with [promptObject] when given. */
    suspend fun generateFromTransformation(transformationId: String, promptObject: org.json.JSONObject?) =
        startEnhancement(transformationId, requestJson = promptObject)

    /** Uploads [image1Uri] (and [image2Uri], a couple's second photo) and transforms them with [extraData]. */
    suspend fun transformImages(image1Uri: android.net.Uri, image2Uri: android.net.Uri?, inputPath: java.io.File?, extraData: org.json.JSONObject?) =
        startUriTransformation(image1Uri, image2Uri, requestJson = extraData)
}
