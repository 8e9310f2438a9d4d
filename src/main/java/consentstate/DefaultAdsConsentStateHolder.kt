package consentstate

import android.content.SharedPreferences
import consentchoice.ConsentChoice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the ads-consent choice by name under [KEY_CHOICE].
 */
class DefaultAdsConsentStateHolder(private val preferences: SharedPreferences) : AdsConsentStateHolder {
    private val choice = MutableStateFlow(currentChoice())
    override val choiceFlow: StateFlow<ConsentChoice?> = choice

    override fun currentChoice(): ConsentChoice? =
        preferences.getString(KEY_CHOICE, null)?.let { name -> ConsentChoice.entries.firstOrNull { it.name == name } }

    fun saveChoice(value: ConsentChoice) {
        preferences.edit().putString(KEY_CHOICE, value.name).apply()
        choice.value = value
    }

    companion object {
        const val KEY_CHOICE = "ADS_CONSENT_CHOICE"
    }
}
