package app.integrity

import app.integrity.result.IntegrityResult

/**
 * A token request the integrity checker made of the provider: awaiting it gives the provider's
 * token (its cached one while fresh) or its failure.
 */
internal class IntegrityTokenTask(private val provider: IntegrityTokenProvider) {
    suspend fun safeAwait(): IntegrityResult = provider.getIntegrityToken()
}

/** Asks the provider for a token; the standard Play Integrity provider needs nothing from [request]. */
@Suppress("UNUSED_PARAMETER")
internal fun IntegrityTokenProvider.requestIntegrityToken(request: IntegrityTokenRequest) = IntegrityTokenTask(this)

/** Readies the Play Integrity token provider (warms it up when it is not yet). */
internal suspend fun IntegrityTokenProvider.prepare() {
    getOrCreateProvider()
}
