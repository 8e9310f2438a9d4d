/*
 * Declares the suspending calls of an image transformation service: request an upload slot, send
 * image bytes to a given URL, start a transformation for an id, check its status and download a
 * result file by name. Each call yields an ApiResponse around its parsed body, and @Keep stops
 * code shrinking from removing or renaming the interface.
 */
package tap.photo.boost.restoration.features.base_transformation.data.transformation.service

import androidx.annotation.Keep
import httpbody.RequestContent
import httpbody.ResponseContent
import network.ApiResponse
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationRequestModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartTransformationResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.StartUploadResponseModel
import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.TransformationStatusResponseModel

@Keep
interface BaseTransformationService {
    suspend fun startTransformation(
        requestId: String,
        integrityToken: String,
        boostAdId: String?,
        userType: String?,
        userId: String?,
        id: String,
        body: StartTransformationRequestModel,
    ): ApiResponse<StartTransformationResponseModel>

    /**
     * Returns raw ResponseContent rather than a parsed model, so the caller reads the body itself.
     */
    suspend fun getTransformedImage(
        requestId: String,
        id: String,
        fileName: String,
    ): ApiResponse<ResponseContent>

    suspend fun startUpload(
        requestId: String,
        integrityToken: String,
        adId: String?,
        isHeicImage: Boolean,
        isRetry: Boolean?,
    ): ApiResponse<StartUploadResponseModel>

    /**
     * Takes a complete URL and a content type from the caller instead of building them from the
     * fixed names below.
     */
    suspend fun upload(
        url: String,
        contentType: String,
        image: RequestContent,
    ): ApiResponse<Unit>

    suspend fun checkTransformationStatus(
        requestId: String,
        id: String,
    ): ApiResponse<TransformationStatusResponseModel>

    /**
     * Shared name strings, including the standard Content-Type header name and two version
     * strings.
     */
    companion object {
        const val REQUEST_ID = "request_id"
        const val INTEGRITY_TOKEN = "integrity_token"
        const val CONTENT_TYPE = "Content-Type"
        const val HEADER_USER_ID = "user_id"
        const val HEADER_USER_TYPE = "user_type"
        const val BOOST_AD_ID = "boost_ad_id"
        const val RETRY = "retry"
        const val BOOST_HEIC = "x-boost-heic"
        const val V2 = "v2"
        const val V1 = "v1"
    }
}
