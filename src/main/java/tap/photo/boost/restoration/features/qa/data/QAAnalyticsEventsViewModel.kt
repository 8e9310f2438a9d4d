/*
 * Holds the analytics provider's events, turned into a list by CollectionFunctions.toList, and
 * exposes them as eventsFlow. It also keeps the clipboard manager and toaster as public fields.
 */
package tap.photo.boost.restoration.features.qa.data

import analytics.AnalyticsProvider
import android.content.ClipboardManager
import androidx.lifecycle.ViewModel
import collections.CollectionFunctions
import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.p0_2
import toast.Toaster

class QAAnalyticsEventsViewModel(
    analyticsProvider: AnalyticsProvider,
    val clipboardManager: ClipboardManager,
    val toaster: Toaster
) : ViewModel() {

    /**
     * The provider is not kept as a field, so its events are read here once, during construction.
     */
    val eventsFlow = p0_2(d_2.f(CollectionFunctions.toList(analyticsProvider.events)))
}
