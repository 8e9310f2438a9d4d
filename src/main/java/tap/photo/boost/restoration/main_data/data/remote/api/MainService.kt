/*
 * Declares suspending HTTP calls that fetch the main data as a MainDataDto, either from a fixed
 * relative path or from a caller-supplied URL.
 */
package tap.photo.boost.restoration.main_data.data.remote.api

import androidx.annotation.Keep
import http.GET
import http.Url
import network.LoadState
import tap.photo.boost.restoration.main_data.data.remote.dto.MainDataDto

@Keep
interface MainService {

    @GET("cdn/v2/main.json")
    suspend fun getMainData(): LoadState<MainDataDto>

    @GET
    suspend fun getMainData(
        @Url url: String
    ): LoadState<MainDataDto>

    companion object
}
