package app.session2

import analytics2.EventReporter
import android.content.Context
import androidx.lifecycle.n0_2
import com.google.firebase.messaging.u_2
import coroutines.CoroutineLauncher
import coroutines.LaunchScope
import coroutines.TaskDispatcher
import kotlin.text.w_2
import org.json.JSONObject
import prefs.PreferenceStore
import remoteconfig.RemoteConfigInitializeListener
import tracking.ImageSupport
import user.UserIdProvider

// Reports analytics events to Mixpanel, buffering them until the client has been created
class MixpanelTracker(
    val context: Context,
    val applicationScope: LaunchScope,
    val ioDispatcher: TaskDispatcher,
    val mainDispatcher: TaskDispatcher,
    val mixpanelConfig: EventFilter,
    val mixpanelEventsCountPreferences: PreferenceStore,
    userIdProvider: UserIdProvider,
    mixPanelRemoteValueProvider: u_2,
    firebaseRemoteConfigInitializeListener: RemoteConfigInitializeListener,
    val sessionRecorderCache: CollectionPreferences
) : EventReporter {

    // Mixpanel client, null until it has been created
    @Volatile var mixpanelClient: ImageSupport? = null

    // Events buffered before Mixpanel is initialized
    var pendingEvents: MutableList<Pair<String, JSONObject?>>? = mutableListOf()
    var pendingPeopleProperties: MutableList<JSONObject>? = mutableListOf()
    var pendingSuperProperties: MutableList<JSONObject>? = mutableListOf()

    init {
        // Runs the start-up task on the IO dispatcher
        CoroutineLauncher.launch(
            applicationScope,
            ioDispatcher,
            null,
            n0_2(firebaseRemoteConfigInitializeListener, mixPanelRemoteValueProvider, userIdProvider, this, null, 5),
            2
        )
    }

    // Tracks an event without properties
    override fun onMessage(eventName: String) {
        trackEventInternal(eventName, null)
    }

    // Registers a super property, or buffers it until the client exists
    override fun onEvent(value: Any, property: String) {
        try {
            val jsonObj = JSONObject()
            jsonObj.put(property, value)

            if (mixpanelClient == null) {
                pendingSuperProperties?.add(jsonObj)
            } else {
                mixpanelClient?.registerSuperProperties(jsonObj)
            }
        } catch (e: Throwable) {
            throw e
        }
    }

    // Tracks an event with a single parameter
    override fun onEventWithValue(eventName: String, parameterName: String, parameterValue: Any) {
        onEventWithParams(eventName, mapOf(parameterName to parameterValue))
    }

    // Sets a people property, or buffers it until the client exists
    override fun onError(value: Any, property: String) {
        try {
            val jsonObj = JSONObject()
            jsonObj.put(property, value)

            if (mixpanelClient == null) {
                pendingPeopleProperties?.add(jsonObj)
            } else {
                mixpanelClient?.people?.set(jsonObj)
            }
        } catch (e: Throwable) {
            throw e
        }
    }

    // Tracks an event with the given parameters
    override fun onEventWithParams(eventName: String, parameters: Map<*, *>) {
        trackEventInternal(eventName, JSONObject(parameters))
    }

    // Main event tracking logic: skips blocked events, applies per-event send limits
    // and forwards to Mixpanel, or buffers the event until the client exists
    fun trackEventInternal(event: String, eventProperty: JSONObject?) {
        if (mixpanelClient != null) {
            // Filtering
            if ((mixpanelConfig.allowedEvents as Set<*>).any { it == event }) {
                return
            } else {
                if (!mixpanelConfig.closed) {
                    if ((mixpanelConfig.eventLimits as Map<*, *>).keys.contains(event) || ((mixpanelConfig.dailyLimits as Map<*, *>).isNotEmpty() && (mixpanelConfig.dailyLimits as Map<*, *>).keys.any { w_2.n(event, it as String, false) })) {
                        var dailyLimit: Int? = if ((mixpanelConfig.eventLimits as Map<*, *>).get(event) != null) {
                            (mixpanelConfig.eventLimits as Map<*, *>).get(event) as Int?
                        } else {
                            (mixpanelConfig.dailyLimits as Map<*, *>).entries.find { w_2.n(event, it.key as String, false) }?.value as Int?
                        }

                        if (dailyLimit == null) dailyLimit = -1
                        var limit: Int? = if (dailyLimit >= 1) dailyLimit else null
                        if (limit != null) {
                            val count = mixpanelEventsCountPreferences.preferences.getInt("${event}_SENT_COUNT", 0)
                            if (count >= limit) {
                                return
                            } else {
                                val editor = mixpanelEventsCountPreferences.preferences.edit()
                                editor.putInt("${event}_SENT_COUNT", mixpanelEventsCountPreferences.preferences.getInt("${event}_SENT_COUNT", 0) + 1)
                                editor.apply()
                            }
                        }
                    } else {
                        return
                    }
                }
            }
            mixpanelClient?.track(event, eventProperty)
        } else {
            pendingEvents?.add(Pair(event, eventProperty))
        }
    }

    companion object {
        // Replays all events/properties that were buffered before the Mixpanel instance was ready
        @JvmStatic
        fun flushPending(mgr: MixpanelTracker) {
            mgr.pendingSuperProperties?.forEach { mgr.mixpanelClient?.registerSuperProperties(it) }
            mgr.pendingPeopleProperties?.forEach { mgr.mixpanelClient?.people?.set(it) }
            mgr.pendingEvents?.forEach { mgr.trackEventInternal(it.first, it.second) }
        }
    }
}
