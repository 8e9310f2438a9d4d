package consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * One instance can act as all four listeners: consent-info update results and consent-form load
 * results.
 */
class ConsentFormCallbacks(private val consentManager: ConsentManager) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener {

    /**
     * Failures are only logged, so the consent deferred stays incomplete and anything awaiting it
     * keeps waiting.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        ConsentManager.logFormError(error, "requestConsentInfoUpdate")
    }

    override fun onConsentInfoUpdateSuccess() {
        consentManager.apply {
            // When ads can already be requested, consent resolves without loading a form.
            if (consentInformation.canRequestAds()) {
                emitConsentReady()
            } else {
                // Each instance handles both outcomes, so separate ones are passed as the success
                // and failure listeners.
                val successCallbacks = ConsentFormCallbacks(this)
                val failureCallbacks = ConsentFormCallbacks(this)

                UserMessagingPlatform.loadConsentForm(context, successCallbacks, failureCallbacks)
            }
        }
    }

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm?) {
        // Publishing a non-null form releases any ConsentFormShowJob waiting on this flow.
        consentManager.consentForm.value = consentForm
    }

    override fun onConsentFormLoadFailure(loadError: FormError) {
        ConsentManager.logFormError(loadError, "loadConsentForm")
    }
}
