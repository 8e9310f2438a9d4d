// Stands in for the user id that app.user.UserIdRepository reads from the advertising id or the
// Firebase installation (neither service runs here): one random id, kept under the same key
// (USER_ID_KEY) as that repository keeps its own.
package standin.user

import android.content.SharedPreferences
import java.util.UUID
import user.UserIdProvider

class LocalUserIdProvider(private val preferences: SharedPreferences) : UserIdProvider {
    override suspend fun getUserId(): String =
        preferences.getString(KEY, null) ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY, it).apply() }

    private companion object {
        const val KEY = "USER_ID_KEY"
    }
}
