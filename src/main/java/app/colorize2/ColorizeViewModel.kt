/*
 * Starts a colorize transformation for one image and passes its non-null results on to the screen
 * as one-time events. startColorize logs an analytics event and enqueues a COLORIZE request with
 * the manager. It keeps the returned id and launches a collector in viewModelScope that sends each
 * non-null result for that id into the event channel. Only one collector runs at a time, because a
 * new start cancels the previous one.
 */
package app.colorize2

import analytics2.Analytics
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.LoggerHolder
import app.content.model.ServiceType
import app.loader.TransformationRequest
import app.transform.TransformationManager

class ColorizeViewModel
    @Inject
    constructor(
        private val imageTransformationManager: TransformationManager,
        private val analytics: Analytics,
    ) : ViewModel() {
        // Default capacity is rendezvous, so send suspends until a collector of events takes the
        // result, and receiveAsFlow hands each result to one collector only.
        private val _events = Channel<ThumbnailCache>()
        val events = _events.receiveAsFlow()

        // Id from the latest enqueue; when it is null, no observation starts.
        private var transformationId: String? = null

        private var currentJob: Job? = null

        fun startColorize(imageUri: Uri) {
            LoggerHolder.tree.log()
            analytics.logEvent("colorize_start")

            val request =
                TransformationRequest(
                    serviceType = ServiceType.COLORIZE,
                    image1Uri = imageUri,
                )
            transformationId = imageTransformationManager.enqueueTransformation(request)

            LoggerHolder.tree.log()
            // If enqueueTransformation returns null the whole block is skipped, so an earlier
            // collector is not cancelled and keeps forwarding.
            transformationId?.let { id ->
                LoggerHolder.tree.log("ColorizeTransformationVM, observeTransformationEvents started for id=$id")

                // Cancel any previous listening job and start a new one.
                currentJob?.cancel(null)
                currentJob =
                    viewModelScope
                        .launch {
                            // launchIn makes the collection a child of this coroutine, and join
                            // keeps currentJob active until the result flow ends, so cancelling
                            // currentJob also stops the collection.
                            val job =
                                imageTransformationManager
                                    .getResultFlow(id)
                                    .filterNotNull()
                                    .onEach { result ->
                                        _events.send(result)
                                    }.launchIn(scope = this)
                            job.join()
                        }
            }
        }
    }
