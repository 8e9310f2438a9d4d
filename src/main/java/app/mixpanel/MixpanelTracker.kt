package app.mixpanel

import android.content.Context
import app.analytics.remoteconfig.AnalyticsListener
import app.remoteconfig.RemoteConfigFetcher
import app.remoteconfig2.RemoteConfigHolder
import app.user.UserIdRepository
import c8.n_2
import config.MixpanelConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.usage.tracking.CancelSessionStore

/**
 * AnalyticsListener implementation for app analytics events.
 *
 * This class initializes Mixpanel based on remote config values and lets you track events, with parameters, and set analytics user properties.
 */
public class MixpanelTracker(
    public val context: Context,
    applicationScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
    public val mixpanelConfig: MixpanelConfig,
    public val mixpanelEventsCountPreferences: CancelSessionStore,
    userIdProvider: UserIdRepository,
    mixPanelRemoteValueProvider: RemoteConfigHolder,
    firebaseRemoteConfigInitializeListener: RemoteConfigFetcher,
) : AnalyticsListener {

    /** Lazily created Mixpanel instance */
    @Volatile
    public var mixpanelApi: n_2? = null

    /** List of pending user properties if mixpanelApi has not yet been initialized. */
    public var pendingUserProperties: ArrayList<JSONObject>? = ArrayList()

    /**
     * List of events & properties if mixpanelApi has not yet been initialized.
     */
    public var pendingEvents: ArrayList<Pair<String, JSONObject?>>? = ArrayList()

    init {
        // Init runs on ioDispatcher; until it sets mixpanelApi, properties and events are queued.
        applicationScope.launch(ioDispatcher) {
            MixpanelInitCoroutine(firebaseRemoteConfigInitializeListener, mixPanelRemoteValueProvider, userIdProvider, this@MixpanelTracker).run()
        }
    }

    // Send any events that were queued up while the tracker was initializing
    public fun flushPendingEvents() {
        // Properties go straight to h(), but events pass through sendEvent, so exclusions and
        // limits apply when flushed.
        val userProperties = pendingUserProperties
        if (userProperties != null) {
            for (props in userProperties) {
                mixpanelApi?.h(props)
            }
        }
        val events = synchronized(this) { pendingEvents?.toList() }
        if (events != null) {
            for (entry in events) {
                sendEvent(entry.first, entry.second)
            }
        }
    }

    /**
     * Sets a user property, queuing it until Mixpanel has been initialized.
     */
    override fun setUserProperty(value: Any, property: String) {
        val props = JSONObject()
        props.put(property, value)
        // Once init has disabled tracking the queue is null and the property is dropped.
        if (mixpanelApi == null) {
            pendingUserProperties?.add(props)
            return
        }
        mixpanelApi?.h(props)
    }

    override fun trackEvent(eventName: String) {
        sendEvent(eventName, null)
    }

    override fun trackEventWithParameters(eventName: String, parameters: Map<String, Any>) {
        sendEvent(eventName, JSONObject(parameters))
    }

    override fun trackEventWithParameter(parameterValue: Any, eventName: String, parameterName: String) {
        trackEventWithParameters(eventName, mapOf(parameterName to parameterValue))
    }

    public fun sendEvent(key: String, jsonProperties: JSONObject?) {
        synchronized(this) {
            if (mixpanelApi == null) {
                // Exclusions and limits are not checked here; they are checked when the queue is
                // flushed.
                pendingEvents?.add(key to jsonProperties)
                return
            }
        }

        // Check if the event should be excluded.
        if (mixpanelConfig.excludedEvents.contains(key)) return

        // Check if the event is included based on event count thresholds or specifically listed events or key words from mixpanelConfig value.
        if (!mixpanelConfig.fullTrackingEnabled) {
            // With limited tracking, only keys listed in eventLimits or starting with an
            // eventPrefixLimits key get through.
            if (key !in mixpanelConfig.eventLimits.keys && mixpanelConfig.eventPrefixLimits.all { !key.startsWith(it.key) }) {
                return
            }

            // Limit the number of events that are sent for each distinct event.
            val totalEventsToSend = mixpanelConfig.eventLimits[key] ?: mixpanelConfig.eventPrefixLimits.entries.firstOrNull { key.startsWith(it.key) }?.value
                ?: -1

            // If there are no more events of this type to send, return.
            if (totalEventsToSend > 0) {
                // A zero, negative or absent limit means no cap. With limit 3, "open" is sent
                // until open_SENT_COUNT reaches 3.
                val eventsKey = key + "_SENT_COUNT"
                val eventCountSharedPreferences = mixpanelEventsCountPreferences.getPreferences()
                val eventsSent = eventCountSharedPreferences.getInt(eventsKey, 0)
                if (eventsSent >= totalEventsToSend) {
                    return
                }

                with(eventCountSharedPreferences.edit()) {
                    // The count is read again before incrementing; apply() writes to disk
                    // asynchronously.
                    putInt(key + "_SENT_COUNT", eventCountSharedPreferences.getInt(key + "_SENT_COUNT", 0) + 1)
                    apply()
                }
            }
        }
        // Copied to a local so the null check and the call use the same reference.
        val api = mixpanelApi
        if (api == null) return
        api.i(key, jsonProperties)
    }
}
