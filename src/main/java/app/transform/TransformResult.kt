package app.transform

/**
 * What the transformation manager tells the observers of one transformation: its loader start,
 * server start, prepared input, analytics steps, error or result.
 */
abstract class TransformResult {
    abstract val transformationId: String

    /** [transformationId] under the name app.coroutines.DispatchingCollector (kind 13) filters by. */
    fun requestId(): String = transformationId
}
