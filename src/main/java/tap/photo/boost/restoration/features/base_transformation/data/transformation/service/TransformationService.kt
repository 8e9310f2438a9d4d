/*
 * Declares the Retrofit HTTP calls used around uploading and transforming a file. Every method
 * takes its full address through @Url, so no base path or endpoint is fixed here. Each call is a
 * suspend function whose result is wrapped in LoadState, which needs a matching call adapter on
 * the Retrofit instance. All calls except upload carry a request-id header. upload instead sends
 * raw bytes with an explicit content type.
 */
package tap.photo.boost.restoration.features.base_transformation.data.transformation.service

import androidx.annotation.Keep
import network.LoadState
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationRequestModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartUploadResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.TransformationStatusResponseModel

/**
 * Keeps the interface and its annotations through code shrinking, since Retrofit reads them by
 * reflection at runtime.
 */
@Keep
interface TransformationService {
    /**
     * Retrofit omits a header whose value is null, so a null adId sends no boost-ad-id header. The
     * Boolean goes out as the text true or false.
     */
    @POST
    suspend fun startUpload(
        @Url url: String,
        @Header("request-id") requestId: String,
        @Header("X-Requires-Integrity-Token") requiresIntegrity: String,
        @Header("boost-ad-id") adId: String?,
        @Header("x-boost-heic") isHeicImage: Boolean
    ): LoadState<StartUploadResponseModel>

    @POST
    suspend fun startUploadVideo(
        @Url url: String,
        @Header("request-id") requestId: String,
        @Header("X-Requires-Integrity-Token") requiresIntegrity: String,
        @Header("boost-ad-id") adId: String?,
        @Header("x-boost-video") isVideo: Boolean
    ): LoadState<StartUploadResponseModel>

    @PUT
    suspend fun upload(
        @Url url: String,
        @Header("Content-Type") contentType: String,
        @Body image: okhttp3.RequestBody
    ): LoadState<Unit>


    /**
     * userType defaults to null, so callers that leave it out send no user-type header.
     */
    @POST
    suspend fun startTransformation(
        @Url url: String,
        @Header("request-id") requestId: String,
        @Header("X-Requires-Integrity-Token") requiresIntegrity: String,
        @Header("boost-ad-id") boostAdId: String?,
        @Header("user-id") userId: String?,
        @Header("user-type") userType: String? = null,
        @Body body: StartTransformationRequestModel
    ): LoadState<StartTransformationResponseModel>

    @POST
    suspend fun checkTransformationStatus(
        @Url url: String,
        @Header("request-id") requestId: String,
    ): LoadState<TransformationStatusResponseModel>

    @GET
    suspend fun getTransformedFile(
        @Url url: String,
        @Header("request-id") requestId: String,
    ): LoadState<ResponseBody>

    companion object {
        const val FILES = "files"
    }
}
