/*
 * Declares a suspending POST request whose URL each caller supplies, sending an EvmeZaUserId as
 * the body and returning an EvmeZaUserStatus wrapped in LoadState.
 */
package tap.photo.boost.restoration.common.billing.web_purchase.service

import androidx.annotation.Keep
import network.LoadState
import `is`.Body
import `is`.POST
import `is`.Url
import tap.photo.boost.restoration.common.billing.web_purchase.model.EvmeZaUserId
import tap.photo.boost.restoration.common.billing.web_purchase.model.EvmeZaUserStatus

@Keep
interface EvmeZaService {

    @POST
    suspend fun getUserStatus(@Url url: String, @Body evmeZaUserId: EvmeZaUserId): LoadState<EvmeZaUserStatus>

    companion object
}
