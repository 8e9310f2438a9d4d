/*
 * Sets up the tracker's Mixpanel client after calling e0() on the remote config fetcher's data
 * source. It reads enable_mixpanel and android_mixpanel_full_enabled, then under MixpanelLock
 * creates the client, identifies and names the user and replays queued events. Whether disabled or
 * set up, it ends by nulling both pending lists, so later tracker calls made while mixpanelApi is
 * null are dropped instead of queued.
 */
package app.mixpanel

import M7.d_2
import Pa.b_2
import app.remoteconfig.RemoteConfigFetcher
import app.remoteconfig2.RemoteConfigHolder
import app.user.UserIdRepository
import c8.n_2
import app.ui.util.e_2
import org.json.JSONException
import org.json.JSONObject

public class MixpanelInitCoroutine(
    private val firebaseRemoteConfigListener: RemoteConfigFetcher,
    private val mixPanelRemoteValueProvider: RemoteConfigHolder,
    private val userIdProvider: UserIdRepository,
    private val mixpanelTracker: MixpanelTracker,
) {

    public suspend fun run() {
        firebaseRemoteConfigListener.getDataSource().e0()

        val config: d_2 = mixPanelRemoteValueProvider.getRemoteConfig()
        // Either a throw or a b().b of 0 marks the config invalid.
        val isRemoteConfigValid =
            try {
                // Try to fetch remote config value
                config.b().b != 0
            } catch (e: Throwable) {
                false
            }
        // Defaults to true both for an invalid config and when reading the flag throws, so only a
        // readable false disables Mixpanel.
        val mixpanelScaleDraftsActiveEnabled =
            if (isRemoteConfigValid) {
                try {
                    // Safely get values from remote config
                    config.a("enable_mixpanel")
                } catch (e: Throwable) {
                    true
                }
            } else true

        if (!mixpanelScaleDraftsActiveEnabled) {
            // If explicitly disabled, clear pending events/props and return
            mixpanelTracker.pendingUserProperties = null
            mixpanelTracker.pendingEvents = null
            return
        }

        // Get the user id
        val s: String = userIdProvider.getUserId()
        synchronized(MixpanelLock) {
            // Populate config from remote values
            val mixpanelFullEnabled =
                try {
                    mixPanelRemoteValueProvider.getRemoteConfig().a("android_mixpanel_full_enabled")
                } catch (e: Throwable) {
                    // If the flag cannot be read, tracking stays limited to the configured event
                    // limits.
                    false
                }
            mixpanelTracker.mixpanelConfig.fullTrackingEnabled = mixpanelFullEnabled
            // mixpanelApi is set before flushPendingEvents runs, so replayed events are sent
            // through sendEvent rather than queued again.
            mixpanelTracker.mixpanelApi = n_2.d(mixpanelTracker.context, mixpanelTracker.mixpanelConfig.token)
            mixpanelTracker.mixpanelApi?.f(s)
            mixpanelTracker.mixpanelApi?.let { mixpanel ->
                val people: b_2? = mixpanel.f
                // The name is set only when people exists and e() on its b is false; a
                // JSONException goes to e_2.H instead of propagating.
                if (!(people == null || (people.b as n_2).e())) {
                    try {
                        people.v(JSONObject().put("\$name", s))
                    } catch (e: JSONException) {
                        e_2.H("MixpanelAPI.API", "set", e)
                    }
                }
            }
            mixpanelTracker.flushPendingEvents()
            // Cleared after the flush so queued items are not replayed twice.
            mixpanelTracker.pendingUserProperties = null
            mixpanelTracker.pendingEvents = null
        }
    }
}
