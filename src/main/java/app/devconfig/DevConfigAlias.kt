// The video transformation manager's name of the developer options store, joined to it.
package app.devconfig

import ay.getMockNetworkDuration

typealias DevConfig = devconfig.PreferenceStore

/** The seconds a mocked transformation takes. */
fun devconfig.PreferenceStore.mockNetworkDurationSeconds(): Int = getMockNetworkDuration()
