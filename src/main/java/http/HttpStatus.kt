package http

/**
 * The HTTP status codes that the app tells apart.
 */
enum class HttpStatus(val code: Int) {
    OK(200),
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    TOO_MANY_REQUESTS(429),
    INTERNAL_SERVER_ERROR(500),
    UNKNOWN(-1),
}
