package prefs

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A boolean remote-config value: [latestValue] holds the default until the config is fetched.
 */
open class RemoteBooleanValue(val key: String, defaultValue: Boolean = false) {
    val latestValue = MutableStateFlow(defaultValue)
}

class RemoteFlagValue(key: String, defaultValue: Boolean = false) : RemoteBooleanValue(key, defaultValue)
