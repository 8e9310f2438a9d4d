package app.integrity.result

/**
 * The integrity token request failed for want of a network.
 */
class IntegrityNetworkException(message: String) : Exception(message)
