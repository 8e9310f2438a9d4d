/*
 * Waits for a loaded consent form from ConsentManager and shows it on the given activity. It can
 * run either as a suspend block taking a scope or through show() directly. Clearing the flow after
 * showing means a later job waits for a newly loaded form.
 */
package consent

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class ConsentFormShowJob(
    private val consentManager: ConsentManager,
    private val activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    /** The form launched as a coroutine block (home's consent check); the continuation is unused. */
    constructor(consentManager: ConsentManager, activity: Activity, completion: Continuation<*>?) : this(consentManager, activity)

    override suspend fun invoke(scope: CoroutineScope) = show()

    suspend fun show() {
        // Suspends until the flow holds a non-null form and takes only that first one.
        consentManager.consentForm
            .filterNotNull()
            .first()
            .also { consentForm ->
                consentForm.show(activity, ConsentFormDismissListener(consentManager, 1))
                // Reset so the same form instance is not picked up again.
                consentManager.consentForm.value = null
            }
    }
}
