package boost

import network.ApiSuccess
import network.LoadState
import paywall.PaywallLevel
import recharge.RechargeResult
import tap.photo.boost.restoration.common.billing.boost.remote.api.BoostService
import tap.photo.boost.restoration.common.billing.boost.remote.api.UseRequest
import tap.photo.boost.restoration.common.billing.boost.remote.dto.BalanceRequest
import tap.photo.boost.restoration.common.billing.boost.remote.dto.BoostResponse
import tap.photo.boost.restoration.common.billing.boost.remote.dto.BuyBoostRequest
import tap.photo.boost.restoration.common.billing.boost.remote.dto.RechargeBoostRequest

/**
 * The user's boosts on the coin service: the balance, using boosts for a tool, packs bought in
 * the store, and the recharge that subscribers get. Every answer updates the kept balance.
 */
class BoostRepository(
    private val userId: suspend () -> String,
    private val premiumLevel: () -> PaywallLevel,
    private val service: BoostService,
    private val balanceManager: BoostManager,
    private val baseUrl: String = BASE_URL,
) {
    /** The balance from the service, or null when it could not be read. */
    suspend fun refreshBalance(): Int? {
        val data = call { service.getBalance(baseUrl + "balance", BalanceRequest(userId())) } ?: return null
        balanceManager.requestBoost(data.currentBalance)
        return data.currentBalance
    }

    /** Takes count boosts for a tool; false when the balance is too low or the call failed. */
    suspend fun useBoosts(count: Int): Boolean {
        val data = call { service.use(baseUrl + "use", UseRequest(userId(), count)) } ?: return false
        balanceManager.requestBoost(data.newBalance)
        return data.success
    }

    /** Credits a bought pack once the store confirmed it; returns the new balance. */
    suspend fun buyBoost(productId: String, purchaseToken: String): Int? {
        val data = call { service.buyBoost(baseUrl + "buy", BuyBoostRequest(userId(), purchaseToken = purchaseToken, productId = productId)) }
            ?: return null
        balanceManager.requestBoost(data.newBalance)
        return data.newBalance
    }

    suspend fun fetchRechargeInfo(): BoostRechargeInfo? {
        val data = call { service.getRechargeInfo(baseUrl + "recharge/info", rechargeRequest()) } ?: return null
        balanceManager.requestBoost(data.currentBalance)
        return BoostRechargeInfo(
            goal = data.rechargeLimit,
            progress = data.currentBalance,
            hasReward = data.rechargeableNow,
            isRecharging = data.rechargeable,
            secondsLeft = data.nextRechargeSecs,
        )
    }

    /** Claims the recharge; null when the call failed. */
    suspend fun rechargeBoostBalance(): RechargeResult? {
        val data = call { service.recharge(baseUrl + "recharge", rechargeRequest()) } ?: return null
        balanceManager.requestBoost(data.newBalance)
        return RechargeResult(data.success, data.newBalance - data.oldBalance, data.newBalance)
    }

    private suspend fun rechargeRequest() =
        RechargeBoostRequest(userId(), userType = premiumLevel().value, subscriptionToken = null, productId = null)

    /** The data of a successful answer; null for an HTTP error, a failed call or success:false. */
    private suspend fun <T> call(request: suspend () -> LoadState<BoostResponse<T>>): T? {
        val result = try {
            request()
        } catch (e: Exception) {
            return null
        }
        val body = (result as? ApiSuccess)?.data ?: return null
        return if (body.success) body.data else null
    }

    companion object {
        const val BASE_URL = "https://coin-service.example/v1/"
    }
}
