/*
 * Declares the Retrofit endpoints for the boost balance. Each method POSTs a JSON body to a URL
 * the caller passes through @Url, so no path is fixed here, and suspends until it gets a
 * LoadState. The LoadState wraps a BoostResponse envelope whose data type depends on the call. The
 * companion holds the user-tier strings.
 */
package tap.photo.boost.restoration.common.billing.boost.remote.api

import androidx.annotation.Keep
import network.LoadState
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import tap.photo.boost.restoration.common.billing.boost.remote.dto.BalanceRequest
import tap.photo.boost.restoration.common.billing.boost.remote.dto.BalanceResponse
import tap.photo.boost.restoration.common.billing.boost.remote.dto.BoostResponse
import tap.photo.boost.restoration.common.billing.boost.remote.dto.BuyBoostRequest
import tap.photo.boost.restoration.common.billing.boost.remote.dto.BuyBoostResponse
import tap.photo.boost.restoration.common.billing.boost.remote.dto.RechargeBoostRequest
import tap.photo.boost.restoration.common.billing.boost.remote.dto.RechargeBoostResponse
import tap.photo.boost.restoration.common.billing.boost.remote.dto.RechargeInfoResponse

@Keep
interface BoostService {
    //boost
    @POST
    suspend fun use(
        @Url
        url: String,
        @Body
        request: UseRequest
    ): LoadState<BoostResponse<RechargeBoostResponse>>

    //------------ boost purchase -----------
    @POST
    suspend fun getRechargeInfo(
        @Url
        url: String,
        @Body
        request: RechargeBoostRequest
    ): LoadState<BoostResponse<RechargeInfoResponse>>

    @POST
    suspend fun buyBoost(
        @Url
        url: String,
        @Body
        request: BuyBoostRequest
    ): LoadState<BoostResponse<BuyBoostResponse>>

    /**
     * Takes the same RechargeBoostRequest body as getRechargeInfo, but it is typed to return the
     * same payload as use.
     */
    @POST
    suspend fun recharge(
        @Url
        url: String,
        @Body
        request: RechargeBoostRequest,
    ): LoadState<BoostResponse<RechargeBoostResponse>>

    @POST
    suspend fun getBalance(
        @Url
        url: String,
        @Body request: BalanceRequest
    ): LoadState<BoostResponse<BalanceResponse>>


    /**
     * Callers should match these by their string values, because the values ("pro", "max") differ
     * from the constant names.
     */
    companion object {
        const val USER_TYPE_FREE = "free"
        const val USER_TYPE_LITE_PREMIUM = "pro"
        const val USER_TYPE_SUPER_PREMIUM = "max"
    }
}
