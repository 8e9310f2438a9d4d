package content

/** A content entry's details: whether it is locked for the user's plan and its preview image. */
interface ContentDetails {
    val isLocked: Boolean
    val preview: String?
}
