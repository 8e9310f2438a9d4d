package content

/**
 * A content entry's details: whether it is locked for the user's plan and its preview image; whether it was
 * enhanced (SuspendLambdaCase kind 1 reads it under the name ui.model.ContentDetails).
 */
interface ContentDetails {
    val isLocked: Boolean
    val preview: String?
    val isEnhanced: Boolean
}
