/*
 * Result event marking a transformation start on the server, with an optional saved id.
 */
package app.contrast.save

internal data class StartOnServer(
    val serviceName: String,
    val transformationId: String,
    val requestId: String,
    val savedId: Long?
) : ResultEvent()
