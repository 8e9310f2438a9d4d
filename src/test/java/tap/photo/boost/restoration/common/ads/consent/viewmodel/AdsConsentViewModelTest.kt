package tap.photo.boost.restoration.common.ads.consent.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.ump.ConsentInformation
import consent.ConsentFormCallbacks
import consent.ConsentManager
import consentcheck.DefaultConsentRequirement
import consentchoice.ConsentChoice
import consentstate.DefaultAdsConsentStateHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AdsConsentViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun consentWindowIsNeededOnlyWhenRequiredAndNotYetConsented() {
        val manager = ConsentManager(app)
        val state = DefaultAdsConsentStateHolder(app.getSharedPreferences("consent_test", 0))
        val viewModel = AdsConsentViewModel(state, DefaultConsentRequirement(manager), app)

        // After the info update no consent is required here: ads may be requested at once.
        manager.consentInformation.requestConsentInfoUpdate(null, null, ConsentFormCallbacks(manager), ConsentFormCallbacks(manager))
        assertTrue(manager.repository.isCompleted)
        assertFalse(viewModel.needsConsent())

        app.getSharedPreferences("ump_stand_in", 0).edit().putInt("consent_status", ConsentInformation.ConsentStatus.REQUIRED).commit()
        assertTrue(viewModel.needsConsent())
        state.saveChoice(ConsentChoice.PAY_OPTION)
        assertTrue(viewModel.needsConsent())
        state.saveChoice(ConsentChoice.CONSENT)
        assertFalse(viewModel.needsConsent())
        assertEquals(ConsentChoice.CONSENT, viewModel.consentFlow.value)
    }
}
