/*
 * Failure result for a service, with client-error and network-error flags and an optional
 * analytics step.
 */
package app.contrast.save

internal data class Error(
    val serviceName: String,
    val throwable: Throwable,
    val isClientError: Boolean,
    val isNetworkConnectionError: Boolean,
    val analyticStep: String?
) : ResultEvent()
