package loading

/** What the result's loading overlay shows: nothing, or a tool's run under way. */
sealed interface LoadingStatus

/** No loading overlay. */
object LoadingStatusNone : LoadingStatus
