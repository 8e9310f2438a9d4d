// Stands in for two things Google Play services give the app on a device and the Robolectric host
// lacks: the Play Integrity token that goes with each transformation request (a fresh random token;
// the back-end stand-in accepts any) and the advertising id that serves as the user id (one random
// id, kept in the app's preferences under the key the app's user-id repository uses).
package standin.play

import android.content.SharedPreferences
import app.integrity.result.IntegrityResult
import app.integrity.result.IntegritySuccess
import app.integrity.api.IntegrityTokenSource
import java.util.UUID
import user.UserIdProvider

class PlayIntegrityStandIn : IntegrityTokenSource {
    override suspend fun getIntegrityToken(): IntegrityResult = IntegritySuccess(UUID.randomUUID().toString())
}

class AdvertisingIdStandIn(private val preferences: SharedPreferences) : UserIdProvider {
    override suspend fun getUserId(): String = synchronized(this) {
        preferences.getString("USER_ID_KEY", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("USER_ID_KEY", it).apply() }
    }
}
