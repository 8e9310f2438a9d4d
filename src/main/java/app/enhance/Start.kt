/*
 * Request event carrying the base URL and request id of a start.
 */
package app.enhance

data class Start(
        val baseUrl: String,
        val requestId: String
) : RequestEvent()
