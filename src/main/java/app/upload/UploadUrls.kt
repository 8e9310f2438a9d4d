package app.upload

/**
 * Shared URL builder for backend upload endpoints.
 */
object UploadUrls {
    private const val UPLOAD_BASE = "https://api.upload.example/v2"

    /**
     * Builds the complete upload URL for a given service.
     * @param service The service path placed before `/upload`
     * @param isRetry When not null, appended as the `retry` query parameter
     * @return The complete upload URL
     */
    @JvmStatic
    fun buildUploadUrl(service: String, isRetry: Boolean?): String {
        val base = "$UPLOAD_BASE/$service/upload"
        return if (isRetry != null) "$base?retry=$isRetry" else base
    }
}
