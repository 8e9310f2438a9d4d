/*
 * Pairs two ImageResolutionsByPerformance sets, one under max_display and one under
 * max_live_process, and both keys are required when reading JSON.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.display_image_resolution

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageResolutionsRemoteModel(
    @Json(name = "max_display") val maxDisplayImageResolutions: ImageResolutionsByPerformance,
    @Json(name = "max_live_process") val maxLiveProcessImageResolutions: ImageResolutionsByPerformance,
)
