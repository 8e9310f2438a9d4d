package app.ads.util

import app.util2.checkErrorCode
import com.android.billingclient.api.BillingResult

/** R8-merged helpers that the decompiled tree calls under this name. */
object AdViewUtils {
    /** The store's response code of [result]; one other than OK is logged under [logTag]. */
    @JvmStatic
    fun checkErrorCode(result: BillingResult, logTag: String): Int = result.checkErrorCode(logTag)
}
