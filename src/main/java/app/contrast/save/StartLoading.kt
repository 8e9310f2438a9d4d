/*
 * Result event carrying a loader duration in milliseconds and an optional request id and media
 * URIs.
 */
package app.contrast.save

internal data class StartLoading(val loaderDurationMs: Int, val requestId: String?, val mediaUri: String?, val secondaryMediaUri: String?) : ResultEvent()
