/*
 * On construction, launches a coroutine in the application scope on the given dispatcher that
 * calls startWaitingInitialization on the remote config listener and then initializes the user
 * info analytics manager, in that order. The constructor returns without waiting for either call.
 */
package app.startup2

import analytics2.Analytics
import provider.RemoteConfigProvider as u_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigInitializeListener
import startup.StartupTask
import userinfo.UserInfoAnalyticsManager

class StartupInitializer(
    applicationScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
    val analyticsProvider: Analytics,
    val firebaseRemoteConfigInitializeListener: RemoteConfigInitializeListener,
    val mixPanelRemoteValueProvider: u_2,
    private val userInfoAnalyticsManager: UserInfoAnalyticsManager,
) : StartupTask {
    /** The properties sent with every event (SuspendBlock kind 7 adds the mixpanel mode). */
    val superProperties = SuperProperties()

    init {
        // A throw from the first call skips the second, because both run in the same coroutine.
        applicationScope.launch(ioDispatcher) {
            firebaseRemoteConfigInitializeListener.startWaitingInitialization()
            userInfoAnalyticsManager.initialize()
        }
    }
}
