package network

/**
 * What a back-end call gives back: the parsed body, an HTTP error with its code and message, the
 * exception that stopped the call, or no call yet / a call still running.
 */
sealed class LoadState<out T> {
    /** The parsed body of a call that succeeded, else null (SupportUtils.IntentListScreen's preset groups). */
    open val data: T? get() = null
}

data class ApiSuccess<out T>(override val data: T) : LoadState<T>()

data class ApiError(val code: Int, val message: String?, val errorBody: String? = null) : LoadState<Nothing>()

data class ApiException(val throwable: Throwable) : LoadState<Nothing>()

data object ApiIdle : LoadState<Nothing>()

data object ApiLoading : LoadState<Nothing>()
