package app.clipboard

import android.content.ClipboardManager
import androidx.lifecycle.ViewModel
import app.analytics.remoteconfig.AnalyticsDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import toaster.Toaster

class ClipboardViewModel(
    analyticsProvider: AnalyticsDispatcher,
    val clipboardManager: ClipboardManager,
    val toaster: Toaster
) : ViewModel() {

    /**
     * Newest pending event comes first; the list is copied once at construction and does not
     * follow later events.
     */
    val history: StateFlow<*> =
        MutableStateFlow(analyticsProvider.pendingEvents.reversed()).asStateFlow()
}
