/*
 * Analytics event marking a request as done, with its optional prompt.
 */
package app.contrast.save

internal data class StatusDone(
    val requestId: String,
    val prompt: String?
) : AnalyticsEvent()
