/*
 * Invoking it builds a ReportStartError from the attempt, transformation id and request id, then
 * hands it to handleError with flag false and the step.
 */
package app.enhance

import errors.ReportStartError

class ReportStartAction(
        private val reporter: PhotoEnhancer,
        private val attempt: Int,
        private val transformationId: String,
        private val requestId: String,
        private val analyticStep: String
) {
    suspend operator fun invoke() {
        val error = ReportStartError(attempt, transformationId, requestId)
        reporter.handleError(error, false, analyticStep)
    }
}
