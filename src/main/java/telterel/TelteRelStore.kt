/*
 * Holds the web premium level in memory and in SharedPreferences. At startup the level is LITE if
 * the stored premium flag is true, otherwise NONE. setTelteRel updates the state flow, can emit a
 * refresh signal, and then either persists the user id, flag and subscription type or wipes the
 * preferences. refreshSignal has no replay or buffer, so a signal emitted while nothing collects
 * is dropped.
 */
package telterel

import android.content.SharedPreferences
import androidx.core.content.edit
import app.util.dispatch.TypedHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import paywall.PaywallLevel
import subscription.WebSubscriptionType
import tap.photo.boost.restoration.common.billing.web_purchase.model.EvmeZaUserStatus

class TelteRelStore(
    private val telteRelPreferences: TypedHolder,
) {

    /**
     * Requires the holder's payload to be a SharedPreferences; any other type throws
     * ClassCastException here during construction.
     */
    private val premiumState: MutableStateFlow<PaywallLevel> = MutableStateFlow(
        if ((telteRelPreferences.payload.value as SharedPreferences).getBoolean(KEY_IS_WEB_PREMIUM, false)) PaywallLevel.LITE else PaywallLevel.NONE
    )
    val premiumStateReadOnly: StateFlow<PaywallLevel> = premiumState.asStateFlow()

    private val refreshSignal = MutableSharedFlow<Boolean>()
    val refreshSignalReadOnly: SharedFlow<Boolean> = refreshSignal.asSharedFlow()

    suspend fun setTelteRel(
        webUserId: String,
        status: EvmeZaUserStatus?,
        emitRefresh: Boolean,
    ) {
        // A null status, or one whose isActive is false or null, counts as not premium.
        val isPremium = status?.isActive == true
        premiumState.emit(if (isPremium) PaywallLevel.LITE else PaywallLevel.NONE)
        if (isPremium && emitRefresh) {
            refreshSignal.emit(true)
        }
        // The API value is matched against each WebSubscriptionType's apiValue. An unknown or null
        // value gives null, and putString then stores no type.
        val subscriptionType = status?.subscriptionType?.let { apiValue ->
            WebSubscriptionType.entries.firstOrNull { it.apiValue == apiValue }
        }
        (telteRelPreferences.payload.value as SharedPreferences).edit {
            if (isPremium) {
                putString(KEY_WEB_USER_ID, webUserId)
                putBoolean(KEY_IS_WEB_PREMIUM, true)
                putString(KEY_SUBSCRIPTION_TYPE, subscriptionType?.name)
            } else {
                // clear() removes every key in this preferences file, not just the three below.
                clear()
            }
        }
    }

    companion object {
        private const val KEY_WEB_USER_ID = "web_user_id"
        private const val KEY_IS_WEB_PREMIUM = "is_web_premium"
        private const val KEY_SUBSCRIPTION_TYPE = "subscription_type"
    }

    /** The web level under the name the premium view model reads. */
    val premiumFlow: StateFlow<PaywallLevel> get() = premiumStateReadOnly
}
