/*
 * Starts the purchase state at SUCCESS when the premium handler's isTelteRel check passes and at
 * REDEEM otherwise, and wraps that same state in stateFlow.
 */
package app.purchase2

import analytics2.Analytics
import androidx.lifecycle.ViewModel
import data.WebPurchaseRepository
import premium2.PremiumHandler
import app.photo.coroutines.b1_2
import app.photo.coroutines.n1_2
import app.photo.coroutines.v0_2
import toast.Toaster

class EvmeZaViewModel(
   val evmeZaRepository: WebPurchaseRepository,
   val analytics: Analytics,
   val toaster: Toaster,
   premiumHandler: PremiumHandler
): ViewModel() {

   /**
    * The premium check runs once, at construction, so later changes to it do not move this state.
    */
   val purchaseState: n1_2<PurchaseState> = b1_2.c(
      if (premiumHandler.isTelteRel()) PurchaseState.SUCCESS else PurchaseState.REDEEM
   )

   val stateFlow: v0_2<PurchaseState> = v0_2(purchaseState)
}
