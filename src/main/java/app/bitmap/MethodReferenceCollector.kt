/*
 * Adapts a flow of values to one method on one receiver, with kind picking both the receiver's
 * type and the action. emit performs that action for each value, while getFunctionDelegate builds
 * a matching function reference used only for identity, so equals and hashCode treat two
 * collectors as the same when their references match. The intensity kinds save the value,
 * short-circuit zero to the original image and otherwise render through BrightenIntensityJob.
 */
package app.bitmap

import androidx.lifecycle.viewModelScope
import app.billing.model.OnPurchaseModel
import app.brighten.BrightenImageViewModel
import app.contrast.edit.ContrastImageViewModel
import app.feature.session.PurchaseUpdateHandler
import app.filters.ui.ApplyFilterChange
import app.filters.ui.FilterEffectViewModel
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messaging.MessageEnvelope
import messaging.MessageSender

/**
 * Flow collector that forwards each value to the method selected by [kind] on [receiver].
 */
class MethodReferenceCollector(
    val receiver: Any,
    val kind: Int
) : FunctionAdapter, FlowCollector<Any?> {
    /**
     * Kind 1 uses AdaptedFunctionReference because its (F)V signature shows applyFilterIntensity
     * is not a suspend function; the other kinds reference methods taking a Continuation.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> FunctionReferenceImpl(
                2, receiver as BrightenViewModel, BrightenViewModel::class.java, "updateBrightenIntensity",
                "updateBrightenIntensity(FLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
            )
            1 -> AdaptedFunctionReference(
                2, receiver as FilterEffectViewModel, FilterEffectViewModel::class.java, "applyFilterIntensity",
                "applyFilterIntensity(F)V", 4
            )
            2 -> FunctionReferenceImpl(
                2, receiver as MessageSender, MessageSender::class.java, "send",
                "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
            )
            3 -> FunctionReferenceImpl(
                2, receiver as BrightenImageViewModel, BrightenImageViewModel::class.java, "updateBrightenIntensity",
                "updateBrightenIntensity(FLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
            )
            4 -> FunctionReferenceImpl(
                2, receiver as PurchaseUpdateHandler, PurchaseUpdateHandler::class.java, "processPurchasesAfterPurchase",
                "processPurchasesAfterPurchase(Ltap/photo/boost/restoration/common/billing/model/purchase/OnPurchaseModel;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0
            )
            5 -> FunctionReferenceImpl(
                2, receiver as ContrastImageViewModel, ContrastImageViewModel::class.java, "updateContrastIntensity",
                "updateContrastIntensity(FLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
            )
            else -> FunctionReferenceImpl(
                2, receiver as Function1<*, *>, kotlin.jvm.internal.q_2::class.java, "suspendConversion0",
                "invokeSuspend\$suspendConversion0(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0
            )
        }
    }

    /**
     * Matches only another FlowCollector that is also a FunctionAdapter; equality rests on the
     * delegate references, whose comparison includes the bound receiver, so collectors for
     * different view models differ.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A non-numeric value throws ClassCastException here.
                val float = (value as Number).toFloat()
                val brightenViewModel = receiver as BrightenViewModel
                // Saved before rendering so the latest intensity comes back through
                // savedIntensityState if the process is recreated.
                brightenViewModel.savedStateHandle["INTENSITY_KEY"] = float
                // Zero skips rendering and shows the untouched original.
                if (float == 0.0f) {
                    brightenViewModel.intensityState.value = brightenViewModel.originalImage
                } else {
                    // emit suspends until the render finishes, so the flow delivers the next
                    // intensity only afterwards.
                    withContext(brightenViewModel.defaultDispatcher) {
                        BrightenIntensityJob(brightenViewModel, float, 0).invokeSuspend(
                            Unit
                        )
                    }
                }
            }
            1 -> {
                val float = (value as Number).toFloat()
                val brightenViewModel = receiver as FilterEffectViewModel
                val bitmap = brightenViewModel.currentBitmap
                // With no current bitmap the value is dropped; otherwise the work is launched
                // without waiting, so emit returns at once and successive changes may overlap.
                if (bitmap != null) {
                    brightenViewModel.viewModelScope.launch {
                        ApplyFilterChange(brightenViewModel, bitmap, float).invokeSuspend(Unit)
                    }
                }
            }
            2 -> {
                // send may suspend until the channel accepts the envelope, which holds back the
                // upstream flow.
                val message = value as MessageEnvelope
                (receiver as MessageSender).channel.send(message)
            }
            3 -> {
                val float = (value as Number).toFloat()
                val brightenViewModel = receiver as BrightenImageViewModel
                // Same save, zero shortcut and off-thread render as kind 0, targeting sourceState
                // and the blend path of BrightenIntensityJob.
                brightenViewModel.savedState["INTENSITY_KEY"] = float
                if (float == 0.0f) {
                    brightenViewModel.sourceState.value = brightenViewModel.originalImage
                } else {
                    withContext(brightenViewModel.defaultDispatcher) {
                        BrightenIntensityJob(brightenViewModel, float, 1).invokeSuspend(
                            Unit
                        )
                    }
                }
            }
            4 -> {
                // The purchase model is passed on with null and true as the remaining arguments.
                val model = value as OnPurchaseModel
                (receiver as PurchaseUpdateHandler).processPurchases(model, null, true)
            }
            5 -> {
                val float = (value as Number).toFloat()
                val brightenViewModel = receiver as ContrastImageViewModel
                // Contrast follows the kind 0 pattern; BrightenIntensityJob kind 2 maps the
                // intensity to a filter value before rendering into bitmapState.
                brightenViewModel.savedStateHandle["INTENSITY_KEY"] = float
                if (float == 0.0f) {
                    brightenViewModel.bitmapState.value = brightenViewModel.originalImage
                } else {
                    withContext(brightenViewModel.defaultDispatcher) {
                        BrightenIntensityJob(brightenViewModel, float, 2).invokeSuspend(
                            Unit
                        )
                    }
                }
            }
            else -> {
                (receiver as (Any?) -> Unit).invoke(value)
            }
        }
    }

    /**
     * Derived from the same delegate as equals, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
