package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import devconfig.PreferenceStore

/**
 * The remote switches of home's tools, with the developer options' overrides of them
 * ([overrides]`[flag]` is null when no override is stored).
 */
class ToolsRemoteValues(val overrides: PreferenceStore, val remoteConfig: FirebaseRemoteConfig)
