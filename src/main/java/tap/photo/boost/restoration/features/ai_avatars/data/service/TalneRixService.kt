/*
 * Declares the Retrofit call that fetches preset themes. Its path expands from the constants to
 * cdn/avatars_v2.json, and the Response wrapper returns HTTP errors instead of throwing them.
 */
package tap.photo.boost.restoration.features.ai_avatars.data.service

import retrofit2.http.GET

import retrofit2.Response

import androidx.annotation.Keep

import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetsData

@Keep
interface TalneRixService {
    @GET("$CDN/${AVATARS}_v2.json")
    suspend fun getAiPresetThemes(): Response<AiPresetsData>

    companion object {
        const val CDN = "cdn"
        const val ASSETS = "assets"
        const val AVATARS = "avatars"
    }
}
