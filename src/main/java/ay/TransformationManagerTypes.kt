// The names under which the transformation manager uses the app's classes, joined to them.
package ay

import devconfig.DevConfigStore
import devflags.FeatureFlag

typealias PreferenceStore = devconfig.PreferenceStore
typealias AiImageDefaultDurationProvider = duration.AiImageDefaultDurationProvider

/** The developer switch flag, or null when it was never set. */
fun devconfig.PreferenceStore.getFlag(flag: FeatureFlag): Boolean? = isEnabled(flag)

/** The seconds a mocked transformation takes (developer option "MOCK_NETWORK_DURATION_SECONDS"). */
fun devconfig.PreferenceStore.getMockNetworkDuration(): Int =
    preferences.getInt(DevConfigStore.prefKey("MOCK_NETWORK_DURATION_SECONDS"), 5)
