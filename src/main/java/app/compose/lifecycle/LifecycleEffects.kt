package app.compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** The lifecycle effects home's entry runs in its composition. */
object LifecycleEffects {
    /** Hands [observer] the lifecycle events of the composition's owner while it is in the composition. */
    @Composable
    fun ObserveLifecycle(observer: LifecycleEventObserver) {
        val owner = LocalLifecycleOwner.current
        DisposableEffect(owner, observer) {
            owner.lifecycle.addObserver(observer)
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
    }
}
