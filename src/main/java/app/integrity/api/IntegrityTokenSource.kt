package app.integrity.api

import app.integrity.result.IntegrityResult

/**
 * Gives the Play Integrity token that the transformation API asks for, or the failure.
 */
interface IntegrityTokenSource {
    suspend fun getIntegrityToken(): IntegrityResult
}
