package consentcheck

import com.google.android.ump.ConsentInformation
import consent.ConsentManager
import consentcontract.ConsentRequirement

/**
 * Consent is required when the consent platform reports it so for this user.
 */
class DefaultConsentRequirement(private val consentManager: ConsentManager) : ConsentRequirement {
    override fun isRequired(): Boolean =
        consentManager.consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
}
