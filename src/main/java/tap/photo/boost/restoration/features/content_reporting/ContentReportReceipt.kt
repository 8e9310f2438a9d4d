/*
 * Moshi-serialized reply that states whether a report was accepted, and gives its id.
 */
package tap.photo.boost.restoration.features.content_reporting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentReportReceipt(
    val accepted: Boolean,
    val reportId: String
)
