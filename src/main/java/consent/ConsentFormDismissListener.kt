package consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Reports the end of a consent form ([variant] 1) or of the privacy options form (0): an error is
 * logged, and readiness is emitted when ads may now be requested.
 */
class ConsentFormDismissListener(
    private val consentManager: ConsentManager,
    private val variant: Int,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) {
            ConsentManager.logFormError(error, if (variant == 1) "showConsentForm" else "showPrivacyOptionsForm")
        }
        consentManager.emitConsentReady()
    }
}

typealias ConsentFormListener = ConsentFormDismissListener
typealias ConsentInfoUpdateListener = ConsentFormCallbacks
/** The settings' privacy options row names the same listener so. */
typealias ConsentFormCallback = ConsentFormDismissListener
