/*
 * Turns the callback-based TopicsManager call into a suspend function and maps the platform result
 * into GetTopicsResponseData. The public getTopics builds a platform request with buildRequest,
 * waits for the response, and then converts it with toResponseData. Subclasses can override either
 * open step.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.os.OutcomeReceiver

import java.util.concurrent.Executor

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsProvider(private val topicsManager: TopicsManager) {
    /**
     * Suspends until the OutcomeReceiver fires: onResult resumes with the response, and onError
     * throws the exception to the caller. The executor runs the callback directly on whatever
     * thread the manager delivers it on.
     */
    private suspend fun getTopics(request: GetTopicsRequest): GetTopicsResponse =
        suspendCancellableCoroutine { continuation ->
            topicsManager.getTopics(
                request,
                Executor { it.run() },
                object : OutcomeReceiver<GetTopicsResponse, Exception> {
                    override fun onResult(result: GetTopicsResponse) = continuation.resume(result)

                    override fun onError(error: Exception) = continuation.resumeWithException(error)
                }
            )
        }

    /**
     * The base request sets only the ads SDK name and ignores the flag in request.
     */
    open fun buildRequest(request: GetTopicsRequestData): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName("com.google.android.gms.ads")
            .build()
    }

    open fun toResponseData(response: GetTopicsResponse): GetTopicsResponseData {
        // Each platform topic becomes a ControlItem built from its taxonomy version, model version
        // and topic id; encryptedTopics is left empty.
        val topics = response.topics.map { ControlItem(it.taxonomyVersion, it.modelVersion, it.topicId) }

        return GetTopicsResponseData(topics)
    }

    open suspend fun getTopics(request: GetTopicsRequestData): GetTopicsResponseData? {
        val response = getTopics(buildRequest(request))

        return toResponseData(response)
    }
}
