/*
 * A disposable-effect body with two setups chosen by the constructor. One registers an
 * activity-result callback under a key and replays any result that arrived earlier. The other
 * attaches a popup layout to its window manager and applies its current dismiss callback,
 * properties, key and layout direction. Both constructors store their arguments in the shared
 * generic fields, which invoke casts back according to variant, and each path returns a
 * DisposeAction over the owner or layout for cleanup.
 */
package app.lambdas

import android.os.Bundle
import androidx.fragment.app.k1_2
import app.common.CommonUtils
import app.contract.ResultContract
import app.density.LayoutDirection
import app.dispatch.BooleanState
import app.dispatch.DisposableEffectScope
import app.media.parse.DisposeAction
import app.popup.PopupLayout
import app.popup.PopupProperties
import app.result.ActivityResultData
import app.result.CallbackEntry
import app.result.RegisteredLauncher
import app.result.ResultRegistry
import kotlin.jvm.internal.Lambda

class ResultRegistrarLambda : Lambda<DisposeAction>, Function1<DisposableEffectScope, DisposeAction> {
    val variant: Int
    val target: Any?
    val source: Any?
    val key: String
    val settings: Any?
    val extra: Any?

    constructor(owner: ResultOwner, registry: ResultRegistry, key: String, contract: ResultContract, callbackState: BooleanState) : super(1) {
        variant = 0
        target = owner
        source = registry
        this.key = key
        settings = contract
        extra = callbackState
    }

    constructor(layout: PopupLayout, onDismiss: Function0<Unit>, properties: PopupProperties, key: String, layoutDirection: LayoutDirection) : super(1) {
        variant = 1
        target = layout
        source = onDismiss
        settings = properties
        this.key = key
        extra = layoutDirection
    }

    override fun invoke(effectScope: DisposableEffectScope): DisposeAction {
        return when (variant) {
            0 -> {
                val owner = target as ResultOwner
                val registry = source as ResultRegistry
                val contract = settings as ResultContract
                // Results are delivered through this wrapper around the captured boolean state.
                val callback = k1_2(extra as BooleanState, 13)
                val bundle: Bundle = registry.pendingResultBundle
                val resultKey = key
                // Unregistering first means that registering the same key again replaces the old
                // entry instead of leaving a second callback behind.
                registry.unregister(resultKey)
                registry.keyToCallback.put(resultKey, CallbackEntry(contract, callback))
                val pendingResults = registry.pendingResults
                // A pending result is removed as it is delivered, so it reaches the callback only
                // once.
                if (pendingResults.containsKey(resultKey)) {
                    val pendingResult = pendingResults.get(resultKey)
                    pendingResults.remove(resultKey)
                    callback.a(pendingResult)
                }
                // A result may also have been saved in the bundle before the owner was recreated
                val parcelableCompat = CommonUtils.getParcelableCompat(bundle, resultKey) as ActivityResultData?
                if (parcelableCompat != null) {
                    bundle.remove(resultKey)
                    callback.a(contract.parseResult(parcelableCompat.resultCode, parcelableCompat.data))
                }
                // The launcher is assigned only after the callback is registered, so it uses the
                // key that was just set up.
                owner.launcher = RegisteredLauncher(registry, resultKey, contract, 1)
                DisposeAction(owner, 3)
            }

            else -> {
                val layout = target as PopupLayout
                // The layout is added to the window manager with its current layoutParams before
                // its parameters are updated.
                layout.windowManager.addView(layout, layout.layoutParams)
                val onDismiss = source as Function0<Unit>
                val properties = settings as PopupProperties
                val layoutDirection = extra as LayoutDirection
                layout.updateParameters(onDismiss, properties, key, layoutDirection)
                DisposeAction(layout, 12)
            }
        }
    }
}
