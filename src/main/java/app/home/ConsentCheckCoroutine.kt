/*
 * Unwraps context to an activity and, unless the consent manager's consentStatus is 3 or 1,
 * launches ConsentFormShowJob in that activity's lifecycleScope rather than the scope passed in,
 * so invoke returns without waiting for the job.
 */
package app.home

import ai.avatars.home.TalneRixHomeViewModel
import android.content.Context
import androidx.lifecycle.lifecycleScope
import photo.unwrapContext
import consent.ConsentFormShowJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class ConsentCheckCoroutine(val consentHelper: TalneRixHomeViewModel,
        val context: Context) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val activity = unwrapContext(context)
        val consent = consentHelper.adsConsentManager
        if (!listOf(3, 1).contains(consent.consentInformation.consentStatus)) {
            activity.lifecycleScope.launch(block = ConsentFormShowJob(consent, activity, null))
        }
    }
}
