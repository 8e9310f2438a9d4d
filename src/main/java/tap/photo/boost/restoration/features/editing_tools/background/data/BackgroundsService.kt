/*
 * Declares one Retrofit GET call, at a fixed absolute URL, that fetches the backgrounds response
 * wrapped in ApiResponse.
 */
package tap.photo.boost.restoration.features.editing_tools.background.data

import androidx.annotation.Keep
import retrofit2.http.GET
import unnamed.ApiResponse

@Keep
interface BackgroundsService {
    @GET("https://backgrounds.example/cdn2/bg-images-selfix-v2.json")
    suspend fun getBackgrounds(): ApiResponse<BackgroundsResponseDto>
}
