// The transformation uploader's names of the app's call results (network.LoadState), joined to them.
package api

typealias ApiResult = network.LoadState<*>
typealias Success = network.ApiSuccess<*>
typealias Failure = network.ApiException
typealias ErrorResponse = network.ApiError

/** The parsed body of a successful call. */
val Success.body: Any? get() = data

/** The exception that stopped the call. */
val Failure.exception: Throwable get() = throwable

/** The HTTP status code of an error reply. */
val ErrorResponse.num: Int get() = code

/** The HTTP status message of an error reply. */
val ErrorResponse.msg: String? get() = message

/** The error reply's body text. */
val ErrorResponse.body: String? get() = errorBody
