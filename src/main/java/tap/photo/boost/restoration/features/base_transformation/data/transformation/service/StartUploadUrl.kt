package tap.photo.boost.restoration.features.base_transformation.data.transformation.service

/**
 * The start-upload address of serviceName on the transformation API; a retried upload says so in
 * its query.
 */
fun TransformationService.Companion.buildStartUploadUrl(serviceName: String, isRetry: Boolean?): String =
    "https://api.transformation.example/v2/$serviceName/upload" + if (isRetry == true) "?retry=true" else ""
