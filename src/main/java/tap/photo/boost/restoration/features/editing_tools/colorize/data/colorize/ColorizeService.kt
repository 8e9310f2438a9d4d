/*
 * Declares the Retrofit endpoints for colorizing an image, binding each member of
 * BaseTransformationService to a colorize path. The members cover the stages of a job: open an
 * upload, PUT the image bytes, start the job by id, poll its status, and fetch a result file by id
 * and name. Each call returns a Response, so HTTP failures come back as values that callers must
 * check rather than as exceptions.
 */
package tap.photo.boost.restoration.features.editing_tools.colorize.data.colorize

import androidx.annotation.Keep
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationRequestModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartUploadResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.TransformationStatusResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.BaseTransformationService

/**
 * Keeps shrinking from removing or renaming the interface, which Retrofit reads by reflection to
 * build its proxy.
 */
@Keep
interface ColorizeService : BaseTransformationService {

    /**
     * An empty companion still lets code declare extension members on ColorizeService.Companion.
     */
    companion object

    /**
     * Retrofit leaves out a null adId header and a null retry query; the HEIC flag is sent as
     * "true" or "false".
     */
    @POST("v2/colorize/upload")
    override suspend fun startUpload(
        @Header("request_id") requestId: String,
        @Header("integrity_token") integrityToken: String,
        @Header("boost_ad_id") adId: String?,
        @Header("x-boost-heic") isHeicImage: Boolean,
        @Query("retry") isRetry: Boolean?,
    ): Response<StartUploadResponseModel>

    @POST("v2/colorize/{id}/start")
    override suspend fun startTransformation(
        @Header("request_id") requestId: String,
        @Header("integrity_token") integrityToken: String,
        @Header("boost_ad_id") boostAdId: String?,
        @Header("user_type") userType: String?,
        @Header("user_id") userId: String?,
        @Path("id") id: String,
        @Body body: StartTransformationRequestModel,
    ): Response<StartTransformationResponseModel>

    @POST("v1/colorize/status/{id}")
    override suspend fun checkTransformationStatus(
        @Header("request_id") requestId: String,
        @Path("id") id: String,
    ): Response<TransformationStatusResponseModel>

    /**
     * Retrofit URL-encodes fileName, so a slash in it is escaped rather than adding a path
     * segment.
     */
    @GET("v1/colorize/files/{id}/{fileName}")
    override suspend fun getTransformedImage(
        @Header("request_id") requestId: String,
        @Path("id") id: String,
        @Path("fileName") fileName: String,
    ): Response<ResponseBody>

    /**
     * An absolute url replaces the base URL, so the bytes can go to a host other than the colorize
     * API.
     */
    @PUT
    override suspend fun upload(
        @Url url: String,
        @Header("Content-Type") contentType: String,
        @Body image: RequestBody,
    ): Response<Unit>
}
