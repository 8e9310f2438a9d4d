/*
 * Routes values from several unrelated flows through one FlowCollector. emit branches on case2 and
 * casts owner to the type that branch expects, and casts the emitted value the same way, so a
 * mismatched owner or value fails with a cast exception only when a value arrives. Case 0 reacts
 * to premium state by starting a save coroutine on the save view model. Cases 8 to 10 forward
 * analytics events, navigation actions and billing results. Any case2 outside 0 to 10 turns
 * drawable contents into a Compose painter. Nothing is stored besides the two constructor values.
 */
package app.save

import analytics.AnalyticsWrapperClient
import ads.AdPresenter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.viewModelScope
import actions.UiAction
import app.ads.util.AdViewUtils
import app.navigation5.NavRequest
import app.navigation5.NavResult
import app.navigation5.NavSearchResult
import app.navigation5.NavSearchState
import app.navigation5.NavigationHandler
import billing.BillingClient
import collections.copyList
import com.google.accompanist.drawablepainter.DrawablePainter
import helpers.navigateToRedeemCode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import responses.checkErrorCode
import tap.photo.boost.restoration.MainActivity
import tap.photo.boost.restoration.common.analytics.model.AnalyticsEventModel
import app.billing7.OnPurchaseModel

// One collector shared by several flows; case2 selects the handler and owner is its captured target.
class ActionHandler(
    private val case2: Int,
    private val owner: Any,
    ) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (case2) {
            0 -> {
                val model = owner as SaveViewModel
                // The isLoadingState guard means repeated true emissions start only one save, and
                // false emissions do nothing.
                if(value as Boolean && !model.isLoadingState) {
                    model.isLoadingState = true
                    model.isLoadingStateReadOnly.value = true
                    // A missing originalImageUri argument throws here, after both loading flags
                    // have already been set to true.
                    val originalImage = model.saveArguments["originalImageUri"] ?: throw IllegalArgumentException("SaveArgumentsViewModel originalImageUri is null")
                    // The save runs in viewModelScope, so emit returns at once and the work is
                    // cancelled along with the view model.
                    model.viewModelScope.launch {
                        DeleteTempImageContinuation(model, originalImage).invokeSuspend()
                    }
                }
            }
            1 -> {
                val slider = owner as I0.K0_2
                slider.a.g(value as Float)
            }
            2 -> {
                activity3BackButtonPressed(value as Boolean)
            }
            3 -> {
                if(value as Boolean) {
                    (owner as AdPresenter).bannerCollaped()
                }
            }
            4 -> {
                val request = owner as N.q_2
                // startStylusHandwriting is only called on API 34 (UPSIDE_DOWN_CAKE) and above;
                // older versions do nothing, and the emitted value is unused.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    request.l().startStylusHandwriting(request.b as View)
                }
            }
            5 -> {
                val launcherImpl = owner as N1.N_2
                // The emitted value is ignored; e(true) runs whenever h.R() is not an N1.O_2.
                if (launcherImpl.h.R() !is N1.O_2) {
                    launcherImpl.e(true)
                }
            }
            6 -> {
                (owner as R7.K_2).c.set(value as R7.v_2)
            }
            7 -> {
                val source = owner as Ua.w_2
                (source as Ua.v_2).d.g(value ?: Wa.c_2.b)
            }
            8 -> {
                (owner as AnalyticsWrapperClient).client.send(value as AnalyticsEventModel)
            }
            9 -> {
                val navigator = (owner as NavigationHandler).navigator
                // NavRequest adds its destination with its builder, while the two search types
                // pass their type objects, not navAction, to navigator.events.h.
                when (val navAction = value as UiAction) {
                    is NavRequest -> {
                        navigator.caseWhenAddRequired(navAction.destination, navAction.builder)
                    }
                    is NavSearchResult -> {
                        navigator.events.h(NavSearchResult)
                    }
                    is NavSearchState -> {
                        navigator.events.h(NavSearchState)
                    }
                    is NavResult -> {
                        throw kotlin.NullPointerException();
                    }
                }
            }
            10 -> {
                val result = value as OnPurchaseModel
                // checkErrorCode turns the billing result into a code, and only 0 is treated as
                // success; any other code just sets loading back to false.
                val code = checkErrorCode(result.billingResult, "billingPurchaseAfterFlowProvider")
                val purchases = copyList(result.purchases)
                val billingClient = owner as BillingClient
                if (code == 0) {
                    val source = billingClient.purchaseSource
                    if (purchases != null && !purchases.isEmpty()) {
                        // Only purchases that are both acknowledged and signature-valid reach
                        // onPurchased in this loop; the full list, including all the others, is
                        // then handed to AdViewUtils.billingClient.
                        for (purchase in purchases) {
                            if (purchase.isAcknowledged && purchase.isSignatureValid()) {
                                source.onPurchased(purchase)
                            } else if (!purchase.isAcknowledged && purchase.isSignatureValid()) {
                            }
                        }
                    }
                    // This call runs even when purchases is null or empty, and it receives
                    // onPurchased and onDone as callbacks.
                    AdViewUtils.billingClient(billingClient.connection, billingClient.scope, purchases, billingClient.purchaseSource::onPurchased, { billingClient.onDone() })
                } else {
                    billingClient.loading.set(false)
                }
            }
            else -> {
                // Every case2 value not listed above, negative values included, lands here and
                // expects z4.e_2 contents.
                val newContents = value as z4.e_2
                val drawable = when (newContents) {
                    is z4.h_2 -> newContents.b as Drawable?
                    is z4.g_2 -> newContents.b
                }
                val newTransform = if (drawable == null) {
                    null
                } else {
                    // Bitmap and color drawables map to their direct Compose painters. Any other
                    // drawable is wrapped after mutate(), so changes made through the painter
                    // don't reach other drawables sharing its state.
                    val transform : Painter? = when (drawable) {
                        is BitmapDrawable -> BitmapPainter(drawable.bitmap.asImageBitmap())
                        is ColorDrawable -> ColorPainter(Color(drawable.color))
                        else -> DrawablePainter(drawable.mutate())
                    }
                    transform
                }
                val provider = owner as y4.d_2
                // Each non-null drawable yields a freshly built painter, so the swap below always
                // runs for it. It is skipped only when the drawable is null and j() already
                // returns null.
                val oldTransform = provider.j()
                // Only a changed painter is swapped in; the old one is released and the new one registered.
                if (newTransform !== oldTransform) {
                    (oldTransform as? W.A0_2)?.c()
                    (newTransform as? W.A0_2)?.d()
                    provider.i.value = drawable
                    provider.l.value = newTransform
                }
                // h is updated on every emission, whether or not the painter changed.
                provider.h.value = newContents.a()
            }
        }
    }

    suspend fun activity3BackButtonPressed(value2: Boolean) {
        // A false value does nothing. On true, dispatcher.e0() runs first, and then the app
        // navigates to the route of redeemCodeDestination.
        if (value2) {
            (owner as MainActivity).dispatcher.e0();
            val tag2 = (owner as MainActivity).navigator;
            var tag3 = (owner as MainActivity).redeemCodeDestination;
            navigateToRedeemCode(tag2, tag3.getRoute());
        }
    }
}
