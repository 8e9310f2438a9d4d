package app.enhance

/**
 * The client and network-connection flags are independent; analyticStep may be null.
 */
data class Error(
        val throwable: Throwable,
        val isClientError: Boolean,
        val isNetworkConnectionError: Boolean,
        val analyticStep: String?
) : StateEvent()
