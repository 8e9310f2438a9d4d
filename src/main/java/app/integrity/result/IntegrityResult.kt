package app.integrity.result

/**
 * The outcome of an integrity token request: IntegritySuccess or IntegrityFailure.
 */
sealed class IntegrityResult
