/*
 * Exposes the saved ads-consent choice as a StateFlow and decides whether the consent window still
 * has to appear. The concrete holder and policy come in through the constructor and are kept under
 * their interface types. needsConsent casts them back to those concrete types for its check.
 */
package tap.photo.boost.restoration.common.ads.consent.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import androidx.lifecycle.viewModelScope

import consentcheck.DefaultConsentRequirement

import consentchoice.ConsentChoice

import consentcontract.AdsConsentScreen
import consentcontract.ConsentRequirement

import consentstate.AdsConsentStateHolder
import consentstate.DefaultAdsConsentStateHolder

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn


/** View model that is used to handle ads consent window. */
class AdsConsentViewModel(
    adsConsentState: DefaultAdsConsentStateHolder,
    consentPolicy: DefaultConsentRequirement,
    application: Application
) : AndroidViewModel(application), AdsConsentScreen {
  private val adsConsentState: AdsConsentStateHolder = adsConsentState
  private val consentPolicy: ConsentRequirement = consentPolicy

  /**
   * Starts collecting at once in viewModelScope, seeded with the current choice so the value is
   * set before the first emission.
   */
  val consentFlow: StateFlow<ConsentChoice?> =
      adsConsentState.choiceFlow.stateIn(
          viewModelScope,
          SharingStarted.Eagerly,
          adsConsentState.currentChoice())

  /** Checks whether ads consent window needs to be shown */
  fun needsConsent(): Boolean {
    // Short-circuits, so the choice is never read when isRequired() is false. Required with no
    // choice or PAY_OPTION gives true, and any other choice gives false.
    return (consentPolicy as DefaultConsentRequirement).isRequired() &&
        (adsConsentState as DefaultAdsConsentStateHolder).currentChoice().let {
          it == null || it == ConsentChoice.PAY_OPTION
        }
  }
}
