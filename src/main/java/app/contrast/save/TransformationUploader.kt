/*
 * Drives one photo or video transformation from start to saved result and reports each step as a
 * TransformationEvent on a channel. startTransformation records the request, optionally saves a
 * content row, then uploadPhoto or uploadVideo asks the server for an upload slot, and uploadMedia
 * sends the file. uploadMedia chains the extra images one at a time and, after the last one, calls
 * startRemoteTransformation, which posts the options and then polls status until the result files
 * are saved. Failures pass through handleResponse and retryOrFallback, which either resubmit from
 * the saved mutable state or emit an Error event.
 */
package app.contrast.save

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import api.ApiResult
import api.ErrorResponse
import api.Failure
import api.Success
import api.body
import api.exception
import api.msg
import api.num
import boost.setTransformationStarted
import network.getNetworkType
import network.value
import remoteconfig.value
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.buildStartUploadUrl
import baseurl.TransformationServiceBaseUrlProvider
import boost.BoostRepository
import boostbalance.BoostBalanceUpdateScheduler
import connectivity.NoConnectivityException
import app.content.model.ContentType
import content.SavedContentStatus
import app.content.model.ServiceType
import exception.HttpStatusException
import app.upload2.UploadResponseException
import failure.Error_
import httperror.HttpErrorType
import java.io.File
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loader.LoaderStartType
import loader.TransformationLoaderDurationManager
import logging.AppLogger as Logger
import media.TransformationMediaPreparer
import mediasize.getFileSizeInMb
import network.NetworkTypeProvider
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONArray
import org.json.JSONObject
import remoteconfig.MaxAutoRetryRemoteValueProvider
import request.TransformationParams
import request.TransformationStatus
import requestid.RequestIdProvider
import savedcontent.SavedContentRepository
import servicekind.TransformationServiceKind
import storage.PermanentTransformationFileSaver
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationRequestModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartUploadResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.TransformationStatusResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.TransformationService
import timeout.RequestTimeoutException
import user.UserIdProvider

/**
 * serviceName is used in the upload and status URLs and to look up the TransformationServiceKind;
 * isVideo picks the video or photo upload path and the saved ContentType.
 */
class TransformationUploader(
    private val transformationService: TransformationService,
    private val serviceName: String,
    transformationServiceBaseUrlProvider: TransformationServiceBaseUrlProvider,
    private val transformationLoaderDurationManager: TransformationLoaderDurationManager,
    private val transformationMediaPreparer: TransformationMediaPreparer,
    private val permanentTransformationFileSaver: PermanentTransformationFileSaver,
    private val networkTypeProvider: NetworkTypeProvider,
    requestIdProvider: RequestIdProvider,
    private val userIdProvider: UserIdProvider,
    private val maxAutoRetryRemoteValueProvider: MaxAutoRetryRemoteValueProvider,
    private val isVideo: Boolean,
    private val boostRepository: BoostRepository,
    private val boostBalanceUpdateScheduler: BoostBalanceUpdateScheduler,
    private val savedContentRepository: SavedContentRepository,
) {

    /**
     * Channel() with no capacity is a rendezvous channel, so every send suspends until a collector
     * of coroutineScope takes the event, and the upload makes no progress while nobody collects.
     */
    private val requestChannel = Channel<TransformationEvent>()

    // События процесса трансформации для подписчиков
    val coroutineScope = requestChannel.receiveAsFlow()

    /**
     * Upload id returned by the start-upload call for the first file, used as uploadToken in the
     * start and status URLs; a null value makes submitRequest redo the whole upload.
     */
    private var transformationId: String? = null
    /**
     * Main input URI of the current request, which submitRequest needs before it can restart from
     * scratch.
     */
    private var inputUri: Uri? = null
    /**
     * Second and extra image URIs, deduplicated and without image1Uri, uploaded in this order
     * after the main file.
     */
    private var imageUris: List<Uri> = emptyList()
    /**
     * Prepared main file from the first upload, passed out in ResultReady and needed by
     * submitRequest to take the short restart path.
     */
    private var outputFile: File? = null
    /**
     * Parameters of the current run, reused by submitRequest and read by startRemoteTransformation
     * to build the options.
     */
    private var request: TransformationParams? = null
    /**
     * Upload ids of the extra images in upload order, sent as extra_ids; when it is shorter than
     * imageUris, a retry re-uploads everything.
     */
    private val extraIds = ArrayList<String>()

    /**
     * Token forwarded to every start-upload and start-transformation request; it is replaced on
     * each startTransformation call.
     */
    var userToken: String? = null
    /**
     * Counts failed file uploads; a non-zero value adds the retry flag to the start-upload URL and
     * is also passed to preparePhoto.
     */
    private var uploadAttempts = 0
    /**
     * Number of automatic resubmits already made, compared with the remote maximum; only
     * resetState sets it back to zero.
     */
    private var autoRetryCount = 0

    /**
     * Set only from params.customPrompt in saveTransformation and carried in the events, so it
     * stays from the previous run when no content is saved.
     */
    var lastPrompt: String? = null

    /**
     * Сохраняет длительность загрузки, отмечает результат в БД и отправляет итоговое событие.
     */
    private suspend fun onResultDownloaded(
        uploadId: String,
        resultFile: File,
        resultFiles: List<File>,
        result: JSONObject?,
        uploadToken: String,
        idUser: Long?
    ) {
        // ResultReceived goes out before any bookkeeping, and ResultReady goes out last, after the
        // database row points at the saved files.
        sendToChannel(ResultReceived(lastPrompt))

        val durationManager = transformationLoaderDurationManager
        val startTime = durationManager.startTime
        if (startTime != null) {
            // Average time per attempt, for example a start 12,000 ms ago with attemptsCount 3
            // stores 4000.
            val duration = (System.currentTimeMillis() - startTime) / durationManager.attemptsCount
            val storage = durationManager.durationStorage
            val transformationName = durationManager.transformationName
            val startType = durationManager.startType.name
            val editor: SharedPreferences.Editor = storage.preferences.edit()
            // The key combines the transformation name and the start type, so START and RESTART
            // durations are stored apart.
            editor.putInt("LAST_${transformationName}_${startType}_DURATION", duration.toInt())
            editor.apply()
        }
        // Resets the manager even when startTime was null, so the next run starts counting from
        // one attempt of type START.
        durationManager.startTime = null
        durationManager.startType = LoaderStartType.START
        durationManager.attemptsCount = 1

        // Content rows exist only when a content id was passed in or created by
        // saveTransformation.
        if (idUser != null) {
            savedContentRepository.updateStatus(idUser, SavedContentStatus.Downloaded)
            val path = resultFile.path
            val extraPaths = resultFiles.map { it.path }
            // Result paths are written on the repository's own dispatcher; the first file is the
            // main result and the rest are extra paths.
            withContext(savedContentRepository.dispatcher) {
                savedContentRepository.saveResultPaths(idUser, path, uploadId, extraPaths)
            }
        }

        // Carries the first extra upload id only, plus the prepared input file kept in outputFile.
        requestChannel.send(
            ResultReady(
                serviceName,
                uploadId,
                outputFile,
                extraIds.firstOrNull(),
                resultFile,
                resultFiles,
                result,
                uploadToken
            )
        )
    }

    /**
     * Сброс состояния (например, при старте новой фотографии/видео).
     */
    fun resetState() {
        // Clears every field of the run, including both retry counters, so the next start builds
        // its state from nothing.
        transformationId = null
        inputUri = null
        imageUris = emptyList()
        outputFile = null
        request = null
        extraIds.clear()
        userToken = null
        uploadAttempts = 0
        autoRetryCount = 0
    }

    /**
     * Запуск трансформации: при первом старте сбрасывает состояние и уведомляет о начале загрузки,
     * при необходимости сохраняет трансформацию в БД и переходит к загрузке фото или видео.
     */
    suspend fun startTransformation(
        params: TransformationParams,
        userToken: String? = null,
        isSkipped: Boolean = false,
        idUser: Long? = null,
        idToken: String? = null
    ) {
        // A missing requestId gets a random UUID, and that id is used as the input file id for
        // every later request in this run.
        var id = params.requestId
        val styleIndex = params.styleIndex
        if (id == null) {
            id = UUID.randomUUID().toString()
        }
        var duration: Int? = null
        if (!isSkipped) {
            // The URIs are collected before resetState, because resetState empties imageUris, and
            // they are written back only after StartLoading has been sent.
            val im = collectUniqueUris(params)
            // Only a fresh start resets state; a skipped start comes from submitRequest and keeps
            // autoRetryCount and uploadAttempts, so the retry limit still holds.
            resetState()

            val startType = LoaderStartType.START
            val durationManager = transformationLoaderDurationManager
            durationManager.onLoadingStarted(startType, styleIndex)
            val loaderDuration = durationManager.getLoaderDuration(startType, styleIndex)
            duration = loaderDuration
            // StartLoading carries the loader duration for START, the request id and the paths of
            // the main image and of the first extra image.
            requestChannel.send(
                StartLoading(
                    loaderDuration,
                    id,
                    params.image1Uri.path,
                    im.firstOrNull()?.path
                )
            )

            // Not reached when isSkipped is true; that case fills imageUris below instead.
            imageUris = im
        }

        inputUri = params.image1Uri
        // A skipped start re-uploads all extra images, so the ids from the earlier attempt are
        // dropped.
        if (isSkipped) {
            extraIds.clear()
            imageUris = collectUniqueUris(params)
        }

        this.userToken = userToken
        request = params

        val type = if (isVideo) ContentType.VIDEO else ContentType.IMAGE
        // Kinds not found by name count as false, so no content row is created for them.
        val isPhotoAvailable =
            isPaidType(TransformationServiceKind.findByValueIgnoreCase(serviceName))

        // A regeneration for an existing row only records a new start time on that row.
        if (params.isRegeneration && idUser != null) {
            val startedAt = System.currentTimeMillis()
            withContext(savedContentRepository.dispatcher) {
                savedContentRepository.saveStartedAt(idUser, startedAt)
            }
        }

        var contentId = idUser
        // A new row is saved only for a fresh start with no given id and a kind for which
        // isPaidType is true; the saved id then follows the whole upload.
        if (idUser == null && !isSkipped && isPhotoAvailable) {
            contentId = saveTransformation(params, type, duration, idToken, id)
        }

        // Started is sent only on a fresh start, after the row may have been saved, so the event
        // carries the updated lastPrompt.
        if (!isSkipped) {
            sendToChannel(Started(id, lastPrompt))
        }

        // params.skipCompression is passed as uploadPhoto's isSkipped argument, and the call marks
        // the upload as the first file.
        if (!isVideo) {
            uploadPhoto(contentId, id, params.image1Uri, userToken, params.skipCompression, true, null)
        } else {
            uploadVideo(contentId, id, params.image1Uri, userToken)
        }
    }

    /**
     * Сохранение трансформации в БД (savedContentRepository).
     */
    private suspend fun saveTransformation(
        params: TransformationParams,
        type: ContentType,
        userToken: Int?,
        uploadToken: String?,
        uploadId: String
    ): Long? {
        // The parameter named userToken receives the loader duration from startTransformation, and
        // uploadToken receives its idToken.
        val fileSaver = permanentTransformationFileSaver
        val media1 = fileSaver.saveMedia(params.image1Uri, "_1", "media1")
        // Only the first of image2Uri and the extra images is saved as media2.
        val secondUri = collectUniqueUris(params).firstOrNull()
        val media2 = if (secondUri == null) {
            null
        } else {
            fileSaver.saveMedia(secondUri, "_2", "media2")
        }

        // lastPrompt is updated before the media1 check, so it changes even when nothing is saved.
        lastPrompt = params.customPrompt

        // Without the main media no row is written, and the run goes on with a null content id.
        if (media1 == null) {
            Logger.e()
            return null
        }

        val startedAt = System.currentTimeMillis()
        val serviceType = ServiceType.fromServiceName(serviceName)

        // Returns the id of the new row, which startTransformation then passes through uploads,
        // status updates and results.
        return savedContentRepository.saveContent(
            startedAt,
            media1,
            media2,
            params.promptId,
            params.customPrompt,
            type,
            params.presetId,
            params.themeId,
            serviceType,
            uploadToken,
            uploadId,
            params.presetName,
            params.presetThemeName,
            params.presetBoostCost,
            userToken,
            params.isRegeneration
        )
    }

    /**
     * Puts image2Uri first and then the extras, keeping the first copy of each URI by string, so
     * image2 = a with extras [a, b] gives [a, b]; image1Uri is never included.
     */
    private fun collectUniqueUris(params: TransformationParams): ArrayList<Uri> = arrayListOf<Uri>().apply {
        params.image2Uri?.let { add(it) }
        addAll(params.extraImageUris)
    }.distinctBy { it.toString() }.toCollection(ArrayList())

    /**
     * The when covers every kind listed here: null, IMG2IMG and FLUX2NIM give false, all the
     * others give true.
     */
    private fun isPaidType(kind: TransformationServiceKind?): Boolean {
        return when (kind) {
            null,
            TransformationServiceKind.IMG2IMG -> false
            TransformationServiceKind.NANOBANANA,
            TransformationServiceKind.NB_ATTACHMENT,
            TransformationServiceKind.NB_PRO,
            TransformationServiceKind.NB_PRO_2 -> true
            TransformationServiceKind.FLUX2NIM -> false
            TransformationServiceKind.NB_4K_WEBP,
            TransformationServiceKind.NANOBANANA_4K,
            TransformationServiceKind.NC_4K_ATTACH_IN_WEBP,
            TransformationServiceKind.NC_4K_SIX_IMAGES,
            TransformationServiceKind.NC_4K_WEBP_SIX -> true
        }
    }

    /**
     * Подготовка и начало загрузки фото. При неудаче — обработка ошибки.
     */
    private suspend fun uploadPhoto(
        idUser: Long?,
        inputFileId: String,
        inputFileUri: Uri,
        uploadToken: String?,
        isSkipped: Boolean,
        isFirst: Boolean,
        id: Int?,
    ) {
        val mediaPreparer = transformationMediaPreparer
        val sizeMb = getFileSizeInMb(mediaPreparer.context, inputFileUri)
        // A size that cannot be read is reported as "0.000".
        val size = String.format(Locale.US, "%.3f", sizeMb ?: 0.0)
        sendToChannel(MediaSizeMeasured(size))

        // The failed-upload count is read before switching to the preparer's dispatcher.
        val attempts = uploadAttempts
        val response: Pair<File, Bitmap>? = withContext(mediaPreparer.dispatcher) {
            mediaPreparer.preparePhoto(inputFileUri, isSkipped, attempts)
        }
        val inputFile: File? = response?.first
        val bitmap: Bitmap? = response?.second

        // A failed preparation emits an Error with autoRetry set but makes no automatic resubmit.
        if (inputFile == null || bitmap == null) {
            handleError(Error_(), autoRetry = true, type = "photo_prepare", idUser = idUser)
            return
        }
        requestChannel.send(InputImagePrepared(bitmap, inputFileId))

        if (idUser != null) {
            savedContentRepository.updateStatus(idUser, SavedContentStatus.StartUploading)
        }

        // Only the main image becomes outputFile; extra images are uploaded and then only their
        // ids are kept.
        if (isFirst) {
            outputFile = inputFile
        }

        val extension = inputFile.extension.lowercase(Locale.ROOT)
        var mimetype: String? = null
        try {
            mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } catch (e: Throwable) {
        }
        // An unknown extension falls back to image/jpeg, and that type is also sent as the
        // upload's content type.
        if (mimetype == null) {
            mimetype = "image/jpeg"
        }

        // uploadAttempts grows only when a file upload fails, so the retry flag appears in the URL
        // only after such a failure.
        val isRetry = uploadAttempts != 0
        val url = TransformationService.buildStartUploadUrl(serviceName, if (isRetry) true else null)
        // The HEIC flag is decided from the resolved MIME type, not from the extension.
        val isHeic = mimetype == "image/heic"
        val start = transformationService.startUpload(url, inputFileId, "true", uploadToken, isHeic)

        // On Failure or ErrorResponse, handleResponse has already resubmitted or reported the
        // error before it returns, so this method only goes on after a Success.
        val responseStart = handleResponse(
            response = start,
            inputFileId = inputFileId,
            idUser = idUser,
            tag = "start_upload",
        )

        // The body is cast without a check, so a Success here has to carry a
        // StartUploadResponseModel.
        if (responseStart is Success) {
            val body = responseStart.body as StartUploadResponseModel
            val uploadId = body.id
            // Extra images must not replace the main upload id, which is the token used for the
            // start and status calls.
            if (isFirst) transformationId = uploadId
            val uploadUrl = body.uploadURL

            // A Success whose status is not "success" or whose id or URL is null or blank is
            // reported without an automatic retry.
            if (body.status == "success" && uploadId != null && !uploadId.isBlank() &&
                uploadUrl != null && !uploadUrl.isBlank()
            ) {
                uploadMedia(
                    idUser,
                    inputFileId,
                    uploadUrl,
                    uploadId,
                    inputFile,
                    mimetype,
                    isSkipped,
                    isFirst,
                    id,
                )
            } else {
                handleError(
                    UploadResponseException(2),
                    autoRetry = false, type = "start_upload", idUser = idUser
                )
            }
        }
    }

    /**
     * Аналогично фото, но для видео. Если всё хорошо, переходим к uploadMedia(...).
     */
    private suspend fun uploadVideo(
        idUser: Long?,
        inputFileId: String,
        inputFileUri: Uri,
        uploadToken: String?,
    ) {
        val mediaPreparer = transformationMediaPreparer
        // Video preparation runs on the preparer's dispatcher; null means it failed and produces
        // an Error with autoRetry set.
        val result: File? = withContext(mediaPreparer.dispatcher) {
            mediaPreparer.prepareVideo(inputFileUri)
        }
        if (result == null) {
            handleError(Error_(), autoRetry = true, type = "video_prepare", idUser = idUser)
            return
        }

        if (idUser != null) {
            savedContentRepository.updateStatus(idUser, SavedContentStatus.StartUploading)
        }

        // A video is always treated as the first file, so it sets outputFile and transformationId
        // unconditionally.
        outputFile = result

        val extension = result.extension.lowercase(Locale.ROOT)
        var mimeType: String? = null
        try {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } catch (e: Throwable) {
        }
        // Unlike photos, an unknown video extension falls back to video/mp4.
        val type = mimeType ?: "video/mp4"

        val isRetry = uploadAttempts != 0
        val url = TransformationService.buildStartUploadUrl(serviceName, if (isRetry) true else null)

        // The last argument is always true for video, where the photo path passes its HEIC check.
        val startVideo = transformationService.startUploadVideo(url, inputFileId, "true", uploadToken, true)

        val responseStartVideo = handleResponse(
            response = startVideo,
            inputFileId = inputFileId,
            idUser = idUser,
            tag = "start_upload",
        )

        if (responseStartVideo is Success) {
            val body = responseStartVideo.body as StartUploadResponseModel
            val uploadId = body.id
            // Set before the status check below, so a blank or null id can still be stored.
            transformationId = uploadId
            val uploadUrl = body.uploadURL

            if (body.status == "success" && uploadId != null && !uploadId.isBlank() &&
                uploadUrl != null && !uploadUrl.isBlank()
            ) {
                uploadMedia(
                    idUser,
                    inputFileId,
                    uploadUrl,
                    uploadId,
                    result,
                    type,
                    false,
                    true,
                    null,
                )
            } else {
                handleError(
                    UploadResponseException(2),
                    autoRetry = false,
                    type = "start_upload",
                    idUser = idUser
                )
            }
        }
    }

    /**
     * Загружает файл. Затем загружает следующие изображения по очереди,
     * а когда загружено всё — стартует удалённую трансформацию.
     */
    private suspend fun uploadMedia(
        idUser: Long?,
        inputFileId: String,
        loadent: String,
        file: String,
        fileType: File,
        mediaType: String,
        isSkipped: Boolean,
        isFirst: Boolean,
        id: Int?,
    ) {
        // The network type and the file size in MB go out in OnNetwork before the upload begins.
        val networkType = networkTypeProvider.getNetworkType().value

        fun formatSizeMb(sizeInBytes: Long): String {
            // For example, a file of 3,145,728 bytes gives "3.000".
            val sizeInMb = sizeInBytes.toDouble() / (1024 * 1024)
            return String.format(Locale.US, "%.3f", sizeInMb)
        }

        sendToChannel(
            OnNetwork(
                networkType,
                formatSizeMb(fileType.length()),
                inputFileId,
            )
        )

        if (idUser != null) {
            savedContentRepository.updateStatus(idUser, SavedContentStatus.Uploading)
        }

        var contentType: MediaType? = null
        try {
            contentType = mediaType.toMediaType()
        } catch (e: Throwable) {
        }
        // If the MIME string cannot be parsed, the body is sent as image/jpeg, while the raw
        // mediaType string is still passed to upload.
        if (contentType == null) {
            contentType = "image/jpeg".toMediaType()
        }

        val requestBody = fileType.asRequestBody(contentType)

        val uplListResponse = transformationService.upload(loadent, mediaType, requestBody)

        // Counted before handleResponse, so a resubmit started from inside handleResponse already
        // sees the retry flag.
        if (uplListResponse is Failure || uplListResponse is ErrorResponse) {
            uploadAttempts++
        }

        val handledResponse = handleResponse(
            response = uplListResponse,
            inputFileId = inputFileId,
            idUser = idUser,
            tag = "upload",
        )

        // A failed upload was already handled by handleResponse, so nothing more happens here.
        if (handledResponse !is Success) return

        sendToChannel(Uploaded)

        // With extra images [x, y], the main upload goes to x with id 0, then 0+1 = 1 < 2 sends y,
        // then 2 is not below 2, so the remote start follows.
        if (isFirst) {
            if (imageUris.isEmpty()) {
                startRemoteTransformation(inputFileId, file, idUser)
            } else {
                val nextUri = imageUris[0]
                uploadPhoto(idUser, inputFileId, nextUri, userToken, isSkipped, false, 0)
            }
        } else {
            // Here file is the upload id from this image's start-upload response.
            extraIds.add(file)
            // A null id counts as index 0, so the next index is always the current one plus one.
            val baseIdx = (id ?: 0) + 1
            if (baseIdx < imageUris.size) {
                val nextUri = imageUris[baseIdx]
                uploadPhoto(idUser, inputFileId, nextUri, userToken, isSkipped, false, baseIdx)
            } else {
                // The main upload id kept in transformationId becomes the URL token, and the
                // request id becomes uploadId.
                startRemoteTransformation(
                    uploadId = inputFileId,
                    uploadToken = transformationId!!,
                    idUser = idUser
                )
            }
        }
    }

    /**
     * Пока не исчерпан лимит автоповторов — повторяем запрос, иначе вызываем fallback.
     */
    private suspend fun retryOrFallback(
        inputFileId: String,
        idUser: Long?,
        fallback: suspend () -> Unit
    ) {
        var count = autoRetryCount
        // With a remote maximum of 3, the first three failures each resubmit and the fourth runs
        // the fallback; the counter is never lowered within a run.
        if (count < maxAutoRetryRemoteValueProvider.value) {
            count++
            autoRetryCount = count
            // The resubmit starts from the saved state and does not use the failed response.
            submitRequest(inputFileId, idUser)
            return
        }
        // The fallback is the caller's error report, which marks the row as Error and emits the
        // event.
        fallback()
    }

    /**
     * Повторная попытка: перезапуск трансформации с уже загруженными данными
     * либо полный повторный старт.
     */
    private suspend fun submitRequest(
        uploadId: String,
        idUser: Long?,
    ) {
        val inputUri = inputUri
        val currentTransformationId = transformationId
        val req = request

        // With no upload id, output file or request, or with extra images not yet all uploaded,
        // the whole upload is redone. Otherwise only the remote start is repeated, reusing the
        // uploaded file and extraIds.
        if (currentTransformationId == null || outputFile == null || req == null ||
            (!isVideo && extraIds.size < imageUris.size)
        ) {
            // Both the main URI and the request are needed for a full restart; without them the
            // error is reported.
            if (inputUri != null && req != null) {
                // Waits 10 seconds, then starts again as a skipped run under the same request id
                // and content id, so no new row or Started event is made.
                delay(10000L)
                val params = req.copy(requestId = uploadId)
                startTransformation(
                    params = params,
                    userToken = userToken,
                    isSkipped = true,
                    idUser = idUser,
                )
                return
            }
            // The autoRetry flag is true, but only an Error event is emitted and nothing is
            // resubmitted.
            handleError(Error_("Initial data is null.", 2), true, "retry", idUser)
            return
        }

        delay(10000L)
        // The short path waits 10 seconds and repeats only the remote start, with a copy of
        // extraIds and the existing upload id.
        restartUpload(req, currentTransformationId, extraIds.toList(), outputFile, true, idUser)
    }

    /**
     * Запуск обработки на сервере после загрузки всех файлов.
     */
    suspend fun startRemoteTransformation(
        uploadId: String,
        uploadToken: String,
        idUser: Long?,
    ) {
        // The user id is fetched each time the remote start is requested, retries included.
        val userId = userIdProvider.getUserId()

        if (idUser != null) {
            savedContentRepository.updateStatus(idUser, SavedContentStatus.ServerProcessing)
        }

        // With no request in state the options are null, and the start call still goes out.
        val request = request
        val options: JSONObject?
        if (request != null) {
            val customPrompt = request.customPrompt
            // The keys are chosen by the ordinal of the request's serviceType; an ordinal not
            // handled here throws NoWhenBranchMatchedException.
            val jsonObject = when (request.serviceType.ordinal) {
                0 -> {
                    val json = JSONObject()
                    val enhance = request.enhance
                    if (enhance != null) {
                        json.put("enhance", enhance)
                    }
                    val lowlight = request.lowlight
                    if (lowlight != null) {
                        json.put("lowlight", lowlight)
                    }
                    val upsampler = request.upsampler
                    if (upsampler != null) {
                        json.put("upsampler", upsampler)
                    }
                    val restore = request.restore
                    if (restore != null) {
                        json.put("restore", restore)
                    }
                    val faceRestorator = request.faceRestorator
                    if (faceRestorator != null) {
                        json.put("face_restorator", faceRestorator)
                    }
                    val focus = request.blur
                    if (focus != null) {
                        json.put("focus", focus)
                    }
                    val focusValue = request.focusValue
                    if (focusValue != null) {
                        json.put("focus_value", focusValue.toFloat())
                    }
                    val userType = request.userType
                    if (userType != null) {
                        json.put("user_type", userType)
                    }
                    json
                }
                1, 6 -> JSONObject()
                // A custom prompt is written under both custom_prompt and prompt.
                2, 3, 4, 5, 7, 9, 10, 11 -> {
                    val json = JSONObject()
                    val promptId = request.promptId
                    if (promptId != null) {
                        json.put("prompt_id", promptId)
                    }
                    if (customPrompt != null) {
                        json.put("custom_prompt", customPrompt)
                    }
                    if (customPrompt != null) {
                        json.put("prompt", customPrompt)
                    }
                    json
                }
                8 -> {
                    val json = JSONObject()
                    val chunks = request.chunks
                    if (chunks != null) {
                        json.put("chunks", chunks.toInt())
                    }
                    json
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Extra ids are added for every option kind, in the order they were uploaded.
            if (extraIds.isNotEmpty()) {
                val array = JSONArray()
                for (extraId in extraIds) {
                    array.put(extraId)
                }
                jsonObject.put("extra_ids", array)
            }
            options = jsonObject
        } else {
            options = null
        }

        val url = "https://api.transformation.example/v2/$serviceName/$uploadToken/start"
        // uploadId is the request id and uploadToken the main upload id placed in the URL path.
        val response = transformationService.startTransformation(
            url,
            uploadId,
            "true",
            userToken,
            userId,
            "coins",
            StartTransformationRequestModel(options)
        )

        // The retry or error report runs inline, and a resubmit started here can run the whole
        // next attempt before this call returns.
        if (response is Failure) {
            val exception = response.exception
            retryOrFallback(uploadId, idUser) {
                handleError(exception, false, "start", idUser)
            }
        }

        if (response is ErrorResponse) {
            val msg = response.msg
            val num = response.num
            val body = response.body
            // Codes not listed map to UNKNOWN; only NOT_FOUND changes what happens next.
            val errorType = when (num) {
                301 -> HttpErrorType.MOVED_PERMANENTLY
                413 -> HttpErrorType.PAYLOAD_TOO_LARGE
                422 -> HttpErrorType.UNPROCESSABLE_ENTITY
                425 -> HttpErrorType.TOO_EARLY
                429 -> HttpErrorType.TOO_MANY_REQUESTS
                504 -> HttpErrorType.GATEWAY_TIMEOUT
                511 -> HttpErrorType.NETWORK_AUTHENTICATION_REQUIRED
                400 -> HttpErrorType.BAD_REQUEST
                401 -> HttpErrorType.UNAUTHORIZED
                403 -> HttpErrorType.FORBIDDEN
                404 -> HttpErrorType.NOT_FOUND
                405 -> HttpErrorType.METHOD_NOT_ALLOWED
                406 -> HttpErrorType.NOT_ACCEPTABLE
                407 -> HttpErrorType.PROXY_AUTHENTICATION_REQUIRED
                408 -> HttpErrorType.REQUEST_TIMEOUT
                409 -> HttpErrorType.CONFLICT
                410 -> HttpErrorType.GONE
                500 -> HttpErrorType.INTERNAL_SERVER_ERROR
                501 -> HttpErrorType.NOT_IMPLEMENTED
                502 -> HttpErrorType.BAD_GATEWAY
                else -> HttpErrorType.UNKNOWN
            }
            // Загрузка не найдена на сервере — при повторе файлы загружаются заново
            if (errorType == HttpErrorType.NOT_FOUND) {
                transformationId = null
                Logger.e()
            }
            // With transformationId cleared after 404, a resubmit takes the full re-upload path in
            // submitRequest.
            retryOrFallback(uploadId, idUser) {
                handleError(HttpStatusException(num, body, msg), false, "start", idUser)
            }
        }

        // Failure and ErrorResponse were handled above, so only a Success goes on.
        if (response !is Success) return

        // A failed start status is reported without an automatic retry.
        if ((response.body as StartTransformationResponseModel).status != "success") {
            handleError(
                UploadResponseException("Starting enhance status is 'failed'", 1),
                false,
                "start",
                idUser
            )
            return
        }

        // The started flag is set before the events, and the events go out before polling begins.
        boostRepository.setTransformationStarted(true)

        requestChannel.send(TransformationStarted(serviceName, uploadToken, uploadId, idUser))

        sendToChannel(ProcessingStarted)

        // Polling runs inside this call, so startRemoteTransformation suspends until the job
        // completes, fails or returns an error response.
        pollStatus(uploadId, uploadToken, idUser)
    }

    private suspend fun sendToChannel(event: TransformationEvent) {
        requestChannel.send(event)
    }

    /**
     * Failure and ErrorResponse each go through retryOrFallback, with the tag used as the error
     * type; the original response is always returned.
     */
    private suspend fun handleResponse(
        response: ApiResult,
        inputFileId: String,
        idUser: Long?,
        tag: String,
    ): ApiResult {
        if (response is Failure) {
            val exception = response.exception
            retryOrFallback(inputFileId, idUser) {
                handleError(exception, false, tag, idUser)
            }
        }

        if (response is ErrorResponse) {
            val msg = response.msg
            val num = response.num
            val body = response.body
            retryOrFallback(inputFileId, idUser) {
                handleError(HttpStatusException(num, body, msg), false, tag, idUser)
            }
        }

        // The caller gets the unchanged response and has to check for Success itself.
        return response
    }

    private suspend fun handleError(
        throwable: Throwable,
        autoRetry: Boolean,
        type: String,
        idUser: Long?
    ) {
        // UnknownHostException is not in this set, so its Error event has noInternet set to false.
        val noInternet = throwable is NoConnectivityException
                || throwable is ConnectException
                || throwable is RequestTimeoutException
                || throwable is InterruptedIOException

        // Сетевые ошибки при проверке статуса не показываются
        if (!(type == "status" && (noInternet || throwable is UnknownHostException))) {
            if (idUser != null) {
                savedContentRepository.updateStatus(idUser, SavedContentStatus.Error)
            }

            requestChannel.send(
                Error(
                    serviceName,
                    throwable,
                    autoRetry,
                    noInternet,
                    type
                )
            )
        }

        // Every error cancels any pending balance refresh and starts a new one, even when the
        // error is not shown.
        val scheduler = boostBalanceUpdateScheduler
        scheduler.job?.cancel()
        scheduler.job = scheduler.scope.launch {
            scheduler.updateBalance()
        }
    }

    /**
     * Опрос статуса трансформации каждые 3 секунды до завершения или ошибки.
     */
    private suspend fun pollStatus(
        uploadId: String,
        uploadToken: String,
        idUser: Long?
    ) {
        // StatusChecking is written once, before the first poll.
        if (idUser != null) {
            savedContentRepository.updateStatus(idUser, SavedContentStatus.StatusChecking)
        }

        var isEnable = true
        while (isEnable) {
            // Each round, the first one included, waits 3 seconds before asking for the status.
            delay(3000L)

            val url = "https://api.transformation.example/v1/$serviceName/status/$uploadToken"
            val resp = transformationService.checkTransformationStatus(url, uploadId)

            // Failure is kept out of handleResponse so that it does not start a retry; an
            // ErrorResponse still goes through retryOrFallback with the status tag.
            val statusResult = if (resp is Failure) resp else handleResponse(
                response = resp,
                inputFileId = uploadId,
                idUser = idUser,
                tag = "status",
            )

            // After a Failure, polling of the same job continues without a retry. An
            // ErrorResponse ends the loop. The loop has no attempt limit otherwise.
            if (statusResult is Failure || statusResult is ErrorResponse) {
                if (statusResult is ErrorResponse) {
                    isEnable = false
                }
            }

            if (statusResult is Success) {
                val body = statusResult.body as TransformationStatusResponseModel

                // A status string that matches no TransformationStatus value is null and falls to
                // the logging branch, so polling continues.
                val status = TransformationStatus.entries.firstOrNull { it.value == body.status }
                when (status) {
                    TransformationStatus.COMPLETED -> {
                        isEnable = false

                        // URLs are collected in the order files, file, grid, gridFile, and this
                        // order decides which file becomes the main result.
                        val urls = buildList {
                            addAll(body.files ?: emptyList())
                            val resultUrl = body.file
                            if (resultUrl != null) add(resultUrl)
                            val originalUrl = body.grid
                            if (originalUrl != null) add(originalUrl)
                            val previewUrl = body.gridFile
                            if (previewUrl != null) add(previewUrl)
                        }

                        // Each id is the last path segment without its query, so a URL ending in
                        // /res/abc.webp?t=1 gives abc.webp; duplicates and empty ids are dropped.
                        val ids = urls.mapNotNull { url ->
                            url.trim().substringAfterLast("/").substringBefore("?").trim()
                                .takeIf { it.isNotEmpty() }
                        }.distinct()

                        // A completed status with no usable file id is reported as an error under
                        // the status type, and polling stops.
                        if (ids.isEmpty()) {
                            handleError(
                                UploadResponseException(3),
                                false,
                                "status",
                                idUser
                            )
                        } else {
                            sendToChannel(Completed(uploadId, lastPrompt))
                            val result = body.args
                            // Every file is saved on the IO dispatcher, and onResultDownloaded
                            // runs in that context too, including its channel sends.
                            withContext(Dispatchers.IO) {
                                val files = ids.map {
                                    permanentTransformationFileSaver.saveResult(serviceName, uploadToken, it)
                                }
                                // ids is not empty here, so files.first() cannot fail.
                                onResultDownloaded(uploadId, files.first(), files.drop(1), result, uploadToken, idUser)
                            }
                        }
                    }

                    TransformationStatus.FAILED -> {
                        isEnable = false
                        handleError(
                            UploadResponseException("Enhance status is 'failed'", 1),
                            autoRetry = false,
                            type = "status",
                            idUser = idUser
                        )
                    }

                    // Waiting states only log, and the loop runs again after the next delay.
                    TransformationStatus.PENDING -> Logger.w()

                    TransformationStatus.PROCESSING -> Logger.w()

                    else -> Logger.w()
                }
            }
        }
    }

    /**
     * Перезапуск после ошибки/при повторной попытке.
     */
    private suspend fun restartUpload(
        params: TransformationParams,
        transformationId: String,
        dropUrls: List<String>,
        outputFile: File?,
        isRestart: Boolean,
        idUser: Long?,
    ) {
        // submitRequest passes isRestart as true, so it skips this reset, the Restarted event and
        // the new loader run.
        if (!isRestart) {
            resetState()
            sendToChannel(Restarted(lastPrompt))
            val startType = LoaderStartType.RESTART
            val durationManager = transformationLoaderDurationManager
            durationManager.onLoadingStarted(startType, params.styleIndex)
            val type = durationManager.getLoaderDuration(startType, params.styleIndex)
            requestChannel.send(
                StartLoading(
                    type,
                    null,
                    null,
                    null,
                )
            )
        }

        // The state is rebuilt from the arguments so that startRemoteTransformation sends the same
        // extra_ids and URL token.
        this.transformationId = transformationId
        this.outputFile = outputFile
        request = params
        extraIds.clear()
        extraIds.addAll(dropUrls)
        this.imageUris = collectUniqueUris(params)

        // A fresh random UUID replaces the request id as uploadId for this remote start and the
        // polling after it.
        val idToken = UUID.randomUUID().toString()

        isPaidType(TransformationServiceKind.findByValueIgnoreCase(serviceName))

        // The upload id passed in becomes the URL token, so no file is uploaded again.
        startRemoteTransformation(idToken, transformationId, idUser)
    }
}
