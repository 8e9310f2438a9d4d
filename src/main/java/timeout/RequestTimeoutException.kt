package timeout

import java.io.IOException

/**
 * A transformation call that got no answer in time.
 */
class RequestTimeoutException(message: String? = null) : IOException(message)
