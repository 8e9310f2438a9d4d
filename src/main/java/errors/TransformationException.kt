package errors

/**
 * A transformation step that failed on the app's side or got an unusable answer; code tells the
 * kind (1 a step failed, 2 the data to go on with is missing).
 */
class TransformationException(message: String, val code: Int) : Exception(message)
