package consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Told when the privacy options form closes: a form error is logged, otherwise the consent
 * manager resolves consent when ads may now be requested.
 */
class ConsentFormCallback(private val consentManager: ConsentManager, private val kind: Int) :
    ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) ConsentManager.logFormError(error, "showPrivacyOptionsForm") else consentManager.emitConsentReady()
    }
}
