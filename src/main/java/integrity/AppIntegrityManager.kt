package integrity

/**
 * The integrity token source that the transformation repositories use.
 */
typealias AppIntegrityManager = app.integrity.api.IntegrityTokenSource
