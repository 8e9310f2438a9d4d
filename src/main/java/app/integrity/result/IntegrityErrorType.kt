package app.integrity.result

/**
 * Why no integrity token could be had; only Other is worth retrying.
 */
enum class IntegrityErrorType { PlayStoreVersion, PlayServicesNotFound, PlayStoreAccountNotFound, Other }
