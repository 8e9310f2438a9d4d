/*
 * Invoking it hands the stored error and step to handleError with flag true.
 */
package app.enhance

class ReportErrorAction(
        private val reporter: PhotoEnhancer,
        private val error: Throwable,
        private val analyticStep: String
) {
    suspend operator fun invoke() {
        reporter.handleError(error, true, analyticStep)
    }
}
