/*
 * Declares the HTTP endpoints the restoration feature uses to run an image transformation, giving
 * each call inherited from BaseTransformationService a concrete path, headers and body. Every
 * method is a suspend function that returns a Response wrapper, so callers read the status code
 * and body themselves.
 */
package tap.photo.boost.restoration.features.restoration.data.service

import androidx.annotation.Keep

import kotlin.Unit

import nl.Header
import nl.POST
import nl.GET
import nl.PUT
import nl.Body
import nl.Path
import nl.Query
import nl.Url

import nv.Response

import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationRequestModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartUploadResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.TransformationStatusResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.BaseTransformationService

import tk.RequestBody
import tk.ResponseBody

/**
 * Keep stops code shrinking from removing or renaming this interface, whose annotations are read
 * at runtime to build the requests.
 */
@Keep
interface RestorationService : BaseTransformationService {

    companion object

    /**
     * The three identity headers are repeated on the start call below, and the retry flag is an
     * optional query parameter.
     */
    @POST("v2/boost/upload")
    override suspend fun startUpload(
        @Header("request_id") requestId: String,
        @Header("integrity_token") integrityToken: String,
        @Header("boost_ad_id") adId: String?,
        @Header("x-boost-heic") isHeicImage: Boolean,
        @Query("retry") isRetry: Boolean?,
    ): Response<StartUploadResponseModel>

    /**
     * The image comes back as a raw ResponseBody rather than a parsed model, so the caller reads
     * the bytes itself.
     */
    @GET("v1/boost/files/{id}/{fileName}")
    override suspend fun getTransformedImage(
        @Header("request_id") requestId: String,
        @Path("id") id: String,
        @Path("fileName") fileName: String,
    ): Response<ResponseBody>

    // Uploads the image body directly to the given (pre-signed) URL
    @PUT
    override suspend fun upload(
        @Url url: String,
        @Header("Content-Type") contentType: String,
        @Body image: RequestBody,
    ): Response<Unit>

    /**
     * The id path segment names the job to start, and the request model travels as the POST body.
     */
    @POST("v2/boost/{id}/start")
    override suspend fun startTransformation(
        @Header("request_id") requestId: String,
        @Header("integrity_token") integrityToken: String,
        @Header("boost_ad_id") boostAdId: String?,
        @Header("user_type") userType: String?,
        @Header("user_id") userId: String?,
        @Path("id") id: String,
        @Body body: StartTransformationRequestModel,
    ): Response<StartTransformationResponseModel>

    /**
     * The status check is a POST with no body, keyed only by the id path segment and the
     * request_id header.
     */
    @POST("v1/boost/status/{id}")
    override suspend fun checkTransformationStatus(
        @Header("request_id") requestId: String,
        @Path("id") id: String,
    ): Response<TransformationStatusResponseModel>
}
