/*
 * Moshi-serialized generation details attached to a report. Every property is nullable and
 * defaults to null, so an empty JSON object yields an all-null instance.
 */
package tap.photo.boost.restoration.features.content_reporting

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportGeneration(
    val remoteId: String? = null,
    val requestId: String? = null,
    val localTransformationId: String? = null,
    val service: String? = null,
    val model: String? = null,
    val presetId: Long? = null,
    val themeId: Long? = null,
    val promptId: String? = null,
    val prompt: String? = null,
    val outputFile: String? = null,
    val outputIndex: Int? = null
)
