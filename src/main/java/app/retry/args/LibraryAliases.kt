// The name under which the second copy of home (app/home/HomeScreenEntry.kt) clears a handled result of the error screen's Retry (ArgumentsFromRetry_CLICKED_RETRY).
package app.retry.args

/** The holder that clears the retry's handled result in the current entry (the one AiFeatureEntry uses for the same result). */
typealias RetryArguments = retry.RetryResultHandler
