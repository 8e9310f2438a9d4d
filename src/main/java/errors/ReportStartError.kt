package errors

/**
 * Reports that a transformation did not start on the given attempt.
 */
class ReportStartError(val attempt: Int, val transformationId: String, val requestId: String) :
    Exception("Transformation $transformationId did not start (attempt $attempt, request $requestId)")
