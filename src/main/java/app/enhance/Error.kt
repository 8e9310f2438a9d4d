/*
 * State event for a failure, flagged as client or network error.
 */
package app.enhance

data class Error(
        val throwable: Throwable,
        val clientError: Boolean,
        val networkConnectionError: Boolean,
        val analyticStep: String?
) : StateEvent()
