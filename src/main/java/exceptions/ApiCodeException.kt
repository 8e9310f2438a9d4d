package exceptions

/**
 * An HTTP error answer of the back end, with its status code and body.
 */
class ApiCodeException(val code: Int, val errorBody: String?, override val message: String?) :
    Exception("HTTP $code: $message")
