package userinfo

import kotlinx.coroutines.flow.MutableStateFlow
import startup.StartupTask

/**
 * Holds the user properties that are reported with the user's info; [isDisabled] turns it off.
 */
class UserInfoAnalyticsManager(val isDisabled: Boolean = false) : StartupTask {
    val userProperties = MutableStateFlow<Map<String, String>>(emptyMap())

    suspend fun initialize() = Unit
}
