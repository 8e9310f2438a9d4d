/*
 * Analytics event pairing the network type with a file size for one request.
 */
package app.contrast.save

internal data class OnNetwork(
    val networkType: String,
    val fileSizeMb: String,
    val requestId: String
) : AnalyticsEvent()
