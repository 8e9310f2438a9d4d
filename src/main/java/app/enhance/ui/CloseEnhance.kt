package app.enhance.ui

import app.analytics.ProcessingViewModel as AnalyticsViewModel
import androidx.navigation.NavController

/** The enhance dialog's close (its close button, system back): logged, then the dialog goes. */
class CloseEnhance(private val analytics: AnalyticsViewModel, private val controller: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        analytics.onEnhanceClosed(false)
        controller.navigateUp()
    }
}
