/*
 * Moshi response for starting an upload; any of status, id or uploadURL decodes as null when its
 * key is absent.
 */
package tap.photo.boost.restoration.features.base_transformation.data.transformation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartUploadResponseModel (
    @Json(name = "status")
    val status: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "uploadURL")
    val uploadURL: String?
)
