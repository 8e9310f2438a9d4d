/*
 * Event carrying the activity and product id of a tapped boost pack.
 */
package app.purchase.boost

import android.app.Activity

data class OnBoostPackClick(
    val activity: Activity,
    val productId: String,
) : PurchaseBoostEvent
