package exceptions

import java.io.IOException

/**
 * Thrown when a request is made while the device has no network connection.
 */
class NoConnectionException : IOException("No network connection")
