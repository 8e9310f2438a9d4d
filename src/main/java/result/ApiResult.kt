package result

/**
 * The outcome of one back-end call: the decoded body, an HTTP error answer, or a failure before
 * any answer (no connection, timeout, unreadable body).
 */
sealed class ApiResult<out T>

class ApiSuccess<out T>(val value: T) : ApiResult<T>()

class ApiError(val code: Int, val message: String?, val errorBody: String?) : ApiResult<Nothing>()

class ApiFailure(val error: Throwable) : ApiResult<Nothing>()
