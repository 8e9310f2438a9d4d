/*
 * Holds the walkthrough journey list read from JSON, plus an optional timestamp stored under the
 * snake_case key last_updated_timestamp.
 */
package tap.photo.boost.restoration.features.walkthrough.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingJourneyConfig(
    @Json(name = "last_updated_timestamp")
    val lastUpdatedTimestamp: Long?,
    val items: List<OnboardingJourneyItem>
)
