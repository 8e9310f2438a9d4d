/*
 * The SwitchedTask initializer builds configFlow on first access only.
 */
package app.remoteconfig3

import app.ai.flow.SwitchedTask
import config.RemoteConfig

class RemoteConfigWrapper(remoteConfig: RemoteConfig) {
    val configFlow by lazy(SwitchedTask(26, remoteConfig))
}
