/*
 * Moshi request body carrying an optional JSON object under the "args" key.
 */
package tap.photo.boost.restoration.features.base_transformation.data.transformation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject

@JsonClass(generateAdapter = true)
data class StartTransformationRequestModel(
    @Json(name = "args")
    val args: JSONObject?
)
