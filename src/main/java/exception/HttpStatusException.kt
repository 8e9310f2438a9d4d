package exception

/**
 * An HTTP error reply of the transformation API: its status code, body text and status message.
 */
class HttpStatusException(val code: Int, val body: String?, message: String?) : Exception("HTTP $code: $message")
