// Stands in for the Play Integrity service behind app.integrity.IntegrityTokenProvider: no Play
// Store runs here, so this answers each request with a token of its own, kept in tokenStorage
// under the keys IntegrityTokenProvider uses (PhotoEnhancer drops it after a 401). The back-end
// stand-in accepts any token.
package standin.integrity

import app.integrity.api.IntegrityTokenSource
import app.integrity.result.IntegrityResult
import app.integrity.result.IntegritySuccess
import integritytoken.IntegrityTokenRepository
import prefs.PreferencesAccessor
import java.util.UUID

class PlayIntegrityStandIn(override val tokenStorage: PreferencesAccessor) : IntegrityTokenSource, IntegrityTokenRepository {
    override suspend fun getIntegrityToken(): IntegrityResult {
        val preferences = tokenStorage.preferences
        val token = preferences.getString(TOKEN_KEY, null) ?: "standin-${UUID.randomUUID()}".also {
            preferences.edit().putString(TOKEN_KEY, it).putLong(TIME_KEY, System.currentTimeMillis()).apply()
        }
        return IntegritySuccess(token)
    }

    private companion object {
        const val TOKEN_KEY = "INTEGRITY_TOKEN_KEY"
        const val TIME_KEY = "INTEGRITY_TOKEN_SAVED_TIME_MS_KEY"
    }
}
