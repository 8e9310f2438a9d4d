/*
 * Holds one parsed status reply for a transformation job. Every field is nullable, so a reply
 * missing any key still parses, and args keeps a raw org.json object.
 */
package tap.photo.boost.restoration.features.base_transformation.data.transformation.model

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class TransformationStatusResponseModel (
    @com.squareup.moshi.Json(name = "status")
    val status: String?,
    @com.squareup.moshi.Json(name = "files")
    val files: List<String>?,
    @com.squareup.moshi.Json(name = "file")
    val file: String?,
    @com.squareup.moshi.Json(name = "grid")
    val grid: String?,
    @com.squareup.moshi.Json(name = "grid_file")
    val gridFile: String?,
    @com.squareup.moshi.Json(name = "args")
    val args: org.json.JSONObject?,
)
