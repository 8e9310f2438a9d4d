package layout

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

/** BackPressHandler's disposable effect: adds [callback] to [dispatcher] for [lifecycleOwner], and removes it on dispose. */
class DispatcherRegistration(
    private val dispatcher: OnBackPressedDispatcher,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: OnBackPressedCallback,
    @Suppress("unused") private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        dispatcher.addCallback(lifecycleOwner, callback)
        return scope.onDispose { callback.remove() }
    }
}
