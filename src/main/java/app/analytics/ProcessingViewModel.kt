package app.analytics

import analytics2.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineLauncher
import events.EventHost
import app.photo.coroutines.EventFlow
import flows.EventStream
import app.photo.coroutines.TaskCoroutine
import intents.IntentHandler
import intents.IntentHost

class ProcessingViewModel(
    private val analyticsProvider: Analytics,
    private val intentHandler: IntentHandler,
) : ViewModel(), IntentHost, EventHost, common.ScreenAnalytics {

    init {
        // Launched in viewModelScope, so the task is cancelled when this view model is cleared.
        CoroutineLauncher.launch(viewModelScope, null, null, TaskCoroutine(this, null, this), 3)
    }

    override fun handler(): IntentHandler = intentHandler

    /**
     * Throws ClassCastException if eventSource is not an EventFlow.
     */
    override fun eventStream(): EventStream = intentHandler.eventSource as EventFlow<*>

    /** Reports [event] through the handler's stream; the task started in init logs it. */
    fun report(event: analytics.AnalyticsEvent) {
        (intentHandler as intents.EventQueue).report(event)
    }

    /** Logs [event] with the analytics provider. */
    fun track(event: analytics.AnalyticsEvent) = analyticsProvider.track(event)

    /** A screen or an event of the merged nav renderer's screens, with its parameters: reported as [report] does. */
    override fun logScreen(screenName: String, params: Map<String, Any?>) = report(analytics.AnalyticsEvent(screenName, params))

    fun logEvent(name: String, params: Map<String, Any?>? = null) = report(analytics.AnalyticsEvent(name, params))

    /** The enhance dialog was closed (after a failure or not). */
    fun onEnhanceClosed(failed: Boolean) = logEvent("enhance_screen_closed", mapOf("failed" to failed))
}
