/*
 * Suspend lambda that, when invoked, records a StartEvent for the service and transformation
 * through the uploader.
 */
package app.contrast.save

import ja0.StartEvent

internal class StartSuspendLambda(
    private val repository: TransformationUploader,
    private val durationMs: Int,
    private val serviceName: String,
    private val transformationId: String,
    private val savedId: Long?
) : suspend () -> Unit {

    /**
     * Each call builds and tracks a new event.
     */
    override suspend fun invoke() {
        val startEvent = StartEvent(durationMs, serviceName, transformationId)
        repository.trackEvent(startEvent, false, "start", savedId)
    }
}
