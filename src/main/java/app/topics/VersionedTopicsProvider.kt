/*
 * Chooses how to build the request and convert the response based on a version number passed in at
 * construction.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager

import app.topics.convert.convertTopicsResponse

class VersionedTopicsProvider(
    topicsManager: TopicsManager,
    private val version: Int
) : TopicsProvider(topicsManager) {
    /**
     * Adds the observation flag to the request for the versions that support it
     */
    override fun buildRequest(request: GetTopicsRequestData): GetTopicsRequest {
        // Versions 0, 1, 2 and 4 copy shouldRecordObservation into the request; any other value,
        // such as 3, falls back to the base request without the flag.
        return when (this.version) {
            0, 1, 2, 4 -> {
                GetTopicsRequest.Builder()
                    .setAdsSdkName("com.google.android.gms.ads")
                    .setShouldRecordObservation(request.shouldRecordObservation)
                    .build()
            }

            else -> super.buildRequest(request)
        }
    }

    override fun toResponseData(response: GetTopicsResponse): GetTopicsResponseData {
        // Only versions 0 and 2 use convertTopicsResponse; all other versions, including 1 and 4,
        // use the base mapping to ControlItem.
        return when (this.version) {
            0, 2 -> convertTopicsResponse(response)
            else -> super.toResponseData(response)
        }
    }
}
