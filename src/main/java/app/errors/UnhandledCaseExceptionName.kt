package app.errors

/** The name under which BackgroundTask throws errors.UnhandledCaseException. */
typealias UnhandledCaseException = errors.UnhandledCaseException
