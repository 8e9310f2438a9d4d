/*
 * Retrofit service with one suspending GET whose full request address each caller supplies through
 * @Url.
 */
package tap.photo.boost.restoration.features.base_transformation.data.transformation.service

import androidx.annotation.Keep
import retrofit2.http.GET
import retrofit2.http.Url
import unnamed.p00
import unnamed.qw8

@Keep
interface ResultDownloadService {
    @GET
    suspend fun download(@Url url: String): p00<qw8>
}
