package integritytoken

import prefs.PreferencesAccessor

/**
 * An integrity token source that caches its token in tokenStorage (keys INTEGRITY_TOKEN_KEY and
 * INTEGRITY_TOKEN_SAVED_TIME_MS_KEY), so that a caller can drop the cached token.
 */
interface IntegrityTokenRepository {
    val tokenStorage: PreferencesAccessor
}
