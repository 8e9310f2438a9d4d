package consent

import android.app.Activity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ConsentFormShowJob(
    private val consentManager: ConsentManager,
    private val activity: Activity,
) {

    /**
     * Suspends until a loaded form is published, then shows it once.
     */
    suspend fun show() {
        consentManager.consentForm
            .filterNotNull()
            .first()
            .also { consentForm ->
                consentForm.show(activity, ConsentFormDismissListener(consentManager, 1))
                // Clearing the slot makes the next show wait for a newly loaded form instead of
                // reusing this one.
                consentManager.consentForm.value = null
            }
    }
}
