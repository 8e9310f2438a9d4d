/*
 * Holds two optional integer settings read from the remote JSON keys datadog_sampling_rate and
 * max_image_generation_count.
 */
package tap.photo.boost.restoration.common.firebase.remote_values.remote_app_config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAppConfigModel(
  @Json(
      name = "datadog_sampling_rate"
  )
  val datadogSamplingRate: Int?,
  @Json(
      name = "max_image_generation_count"
  )
  val maxImageGenerationCount: Int?,
)
