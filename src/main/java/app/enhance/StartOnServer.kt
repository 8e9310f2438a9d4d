/*
 * State event pairing a transformation id with a request id.
 */
package app.enhance

data class StartOnServer(
        val transformationId: String,
        val requestId: String
) : StateEvent()
