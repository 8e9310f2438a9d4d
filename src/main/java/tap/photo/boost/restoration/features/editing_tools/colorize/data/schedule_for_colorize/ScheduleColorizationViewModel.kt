/*
 * Uploads a JPEG file as multipart form data, reads a task id from the reply, then polls a status
 * endpoint every 3 seconds until the task ends or a request fails. When the task ends with a
 * result, the first listed result file is downloaded and handed, with the source file, to
 * uploadRepository.save. Every failure is sent as a Failure through cancelChannel, which wraps
 * eventChannel, so it reaches collectors of events. Control runs only forward: upload, then
 * pollStatus, then downloadResult.
 */
package tap.photo.boost.restoration.features.editing_tools.colorize.data.schedule_for_colorize

import androidx.lifecycle.ViewModel

import com.bumptech.glide.B0

import dp.Cancelled
import dp.Failure
import dp.Result
import dp.Success

import ff.ApiConfig

import java.io.File

import jp.Event

import kk.EventSender
import kk.StatusRepository
import kk.UploadRepository

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow

import kp.CommandChannel

import og.applyCancellationListener

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import tap.photo.boost.restoration.features.editing_tools.colorize.data.schedule_for_colorize.model.StatusResponseModel
import tap.photo.boost.restoration.features.editing_tools.colorize.data.schedule_for_colorize.model.UploadResponseModel

class ScheduleColorizationViewModel(
    private val apiConfig: ApiConfig,
    private val uploadRepository: UploadRepository,
    private val statusRepository: StatusRepository
) : ViewModel() {

    /**
     * Buffered, so failure sends suspend only once the buffer is full.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    private val cancelChannel = CommandChannel(EventSender(eventChannel))
    /**
     * receiveAsFlow hands each event to just one collector, even if several collect.
     */
    val events = eventChannel.receiveAsFlow()

    suspend fun upload(file: File) {
        // The base URL is joined with no separator, so it must end with a slash to form
        // "<base>upload".
        val url = "${apiConfig.baseUrl}upload"
        val uriFile = file.asRequestBody("image/jpeg".toMediaType())
        val filePart = MultipartBody.Part.createFormData("file", file.name, uriFile)
        val result = apiConfig.colorizeApi
            .upload(url, filePart)
            .handleResponse()
        // Failure and Cancelled were already reported inside handleResponse, so only Success needs
        // handling here.
        if (result is Success) {
            val modelTaskId = (result.data as UploadResponseModel).id
            // A missing or blank id is reported as a failure and no polling starts.
            if (modelTaskId.isNullOrBlank()) {
                emitFailure()
            } else {
                pollStatus(file, modelTaskId)
            }
        }
    }


    // Checks the task status every 3 seconds until it finishes, fails or the request fails
    private suspend fun pollStatus(file: File, taskId: String) {
        var isPolling = true
        while (isPolling) {
            // The wait comes first, so the first status check happens 3 seconds after the upload
            // returns.
            delay(3000L)
            val url = "${apiConfig.baseUrl}status/$taskId"
            val result = apiConfig.colorizeApi
                .status(url)
                .handleResponse()
            if (result is Failure || result is Cancelled) isPolling = false
            if (result is Success) {
                val model = result.data as StatusResponseModel
                // A status that matches no StatusCode gives null and falls into else, which keeps
                // polling; the loop has no round limit.
                when (StatusCode.values().firstOrNull { it.code == model.status }) {
                    StatusCode.CODE_200 -> {
                        // Only the first result path is used, and an empty or absent list counts
                        // as a failure.
                        val resultPath = model.files?.firstOrNull()
                        if (resultPath.isNullOrBlank()) {
                            emitFailure()
                        } else {
                            downloadResult(file, taskId, resultPath)
                        }
                        isPolling = false
                    }

                    StatusCode.CODE_201 -> {
                        emitFailure()
                        isPolling = false
                    }

                    else -> {}
                }
            }
        }
    }

    private suspend fun downloadResult(file: File, taskId: String, resultPath: String) {
        // For task id "abc" and path "out.jpg" this gives "<base>files/abc/out.jpg".
        val url = "${apiConfig.baseUrl}files/$taskId/$resultPath"
        apiConfig.colorizeApi
            .download(url)
            .B0 { uploadRepository.save(it, file) }
            .applyCancellationListener(cancelChannel)
    }

    private suspend fun emitFailure() {
        // The Throwable carries no message, so observers learn only that the job failed.
        val result = Failure(Throwable())
         cancelChannel.send(result)
    }


    /**
     * Both Failure and Cancelled are reported the same way, and the receiver is returned unchanged
     * so callers can still branch on its type.
     */
    private suspend fun Result<*>.handleResponse(): Result<*> {
        if (this is Failure) emitFailure()
        if (this is Cancelled) emitFailure()
        return this
    }
}
