/*
 * Moshi-serialized content report made of required strings and a nested ReportGeneration, plus
 * three optional fields that are read from snake_case keys and default to null when absent.
 */
package tap.photo.boost.restoration.features.content_reporting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentReportMetadata(
    val reportId: String,
    val userId: String,
    val reason: String,
    val details: String,
    val mediaType: String,
    @Json(name = "download_link")
    val downloadLink: String? = null,
    @Json(name = "project_id")
    val projectId: String? = null,
    @Json(name = "job_id")
    val jobId: String? = null,
    val appVersion: String,
    val generation: ReportGeneration
)
