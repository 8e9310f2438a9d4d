package app.premium

import network.ApiSuccess
import network.LoadState
import tap.photo.boost.restoration.common.billing.web_purchase.model.EvmeZaUserId
import tap.photo.boost.restoration.common.billing.web_purchase.model.EvmeZaUserStatus
import tap.photo.boost.restoration.common.billing.web_purchase.service.EvmeZaService
import telterel.TelteRelStore

/**
 * Premium bought on the web: the web-purchase service tells whether a web user id (from a deep
 * link's ?user= or a typed redeem code) holds an active subscription, and TelteRelStore keeps the
 * answer, which PremiumStatus merges with the store purchases.
 */
class PremiumManager(
    private val service: EvmeZaService,
    private val store: TelteRelStore,
    private val baseUrl: String = BASE_URL,
) {
    /** The user's status, or null when the service could not be asked or answered with an error. */
    suspend fun fetchStatus(userId: String): EvmeZaUserStatus? {
        val result: LoadState<EvmeZaUserStatus> = try {
            service.getUserStatus(baseUrl + USER_STATUS_PATH, EvmeZaUserId(userId))
        } catch (e: Exception) {
            return null
        }
        return (result as? ApiSuccess)?.data
    }

    /** Activates the web user of a deep link; premium follows the service's answer. */
    suspend fun activateFromDeepLink(token: String, source: PremiumSource): EvmeZaUserStatus? =
        activate(token, source)

    /** Checks a typed code as a web user id; returns the status, null when unknown. */
    suspend fun redeemCode(userCode: String, premiumSource: PremiumSource): EvmeZaUserStatus? =
        activate(userCode.trim(), premiumSource)

    private suspend fun activate(userId: String, source: PremiumSource): EvmeZaUserStatus? {
        val status = fetchStatus(userId) ?: return null
        store.setTelteRel(userId, status, emitRefresh = source == PremiumSource.DEEP_LINK)
        return status
    }

    companion object {
        const val BASE_URL = "https://web-purchase.example/api/"
        const val USER_STATUS_PATH = "user/status"
    }
}
