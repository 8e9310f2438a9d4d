/*
 * Moshi response for starting a transformation; a missing status or id key decodes as null.
 */
package tap.photo.boost.restoration.features.base_transformation.data.transformation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartTransformationResponseModel (
    @Json(name = "status")
    val status: String?,
    @Json(name = "id")
    val id: String?
)
