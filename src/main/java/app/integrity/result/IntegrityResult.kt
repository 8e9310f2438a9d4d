package app.integrity.result

/**
 * The outcome of an integrity token request: IntegritySuccess or IntegrityFailure.
 */
abstract class IntegrityResult
