/*
 * Holds one RemoteConfig, with the same shape as RemoteConfigHolder.
 */
package app.remoteconfig2

import app.remoteconfig.RemoteConfig

class RemoteConfigHolderAlt(
    val remoteConfig: RemoteConfig
)
