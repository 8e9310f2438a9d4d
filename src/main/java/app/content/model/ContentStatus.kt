package app.content.model

/** Where a saved generation stands; stored in saved_content.currentStatus by name. */
enum class ContentStatus {
    StartUploading,
    Uploading,
    ServerProcessing,
    StatusChecking,
    Downloading,
    Downloaded,
    AwaitingRetry,
    Error
}
