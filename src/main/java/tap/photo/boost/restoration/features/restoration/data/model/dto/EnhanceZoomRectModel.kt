/*
 * Holds a rectangle's x, y, width and height as untyped JSON values, each possibly null.
 */
package tap.photo.boost.restoration.features.restoration.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnhanceZoomRectModel(
    @Json(name = "x") val x: Any?,
    @Json(name = "y") val y: Any?,
    @Json(name = "width") val width: Any?,
    @Json(name = "height") val height: Any?
)
