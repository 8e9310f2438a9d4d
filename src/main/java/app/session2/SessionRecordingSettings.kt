package app.session2

import app.remoteconfig.RemoteConfig
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tap.photo.boost.restoration.common.firebase.remote_values.mixpanel.SessionSettings

/**
 * The session recording's remote settings (the mixpanel SessionSettings JSON under [KEY]); until the
 * remote config holds them, recording is off.
 */
class SessionRecordingSettings(private val remoteConfig: RemoteConfig) {
    val settings: StateFlow<SessionSettings> = MutableStateFlow(read())

    private fun read(): SessionSettings {
        val json = remoteConfig.getString(KEY)
        val parsed = if (json.isBlank()) null else runCatching { Moshi.Builder().build().adapter(SessionSettings::class.java).fromJson(json) }.getOrNull()
        return parsed ?: SessionSettings(0, 0, false, false, false)
    }

    companion object {
        /** The remote config key of the settings (no first-commit file names it; this one is chosen here). */
        const val KEY = "mixpanel_session_settings"
    }
}
