package consentstate

import consentchoice.ConsentChoice
import kotlinx.coroutines.flow.Flow

/**
 * The user's stored ads-consent choice; null while none was made.
 */
interface AdsConsentStateHolder {
    val choiceFlow: Flow<ConsentChoice?>

    fun currentChoice(): ConsentChoice?
}
