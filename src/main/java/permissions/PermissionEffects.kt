// The lifecycle observer a permission check effect registers (ComposeScreenHelpers.PermissionLifecycleCheckerEffect),
// its disposal, and the restarts of the two effects.
package permissions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.dispatch.ComposeRuntime
import com.bumptech.glide.ComposeScreenHelpers

/**
 * Adds [observer] to [lifecycle] while the effect is in the composition, and removes it when the effect
 * leaves ([kind] 0: one permission, 1: several).
 */
class ObserverDisposer(private val lifecycle: Lifecycle, private val observer: LifecycleEventObserver, private val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() = lifecycle.removeObserver(observer)
        }
    }
}

/** PermissionLifecycleCheckerEffect's restart. */
class PermissionEffectRestart(
    private val permissionState: PermissionState, private val event: Lifecycle.Event, private val changed: Int, private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ComposeScreenHelpers.PermissionLifecycleCheckerEffect(
            permissionState, event, composer as Composer, ComposeRuntime.updateChangedFlags(changed or 1),
        )
        return Unit
    }
}
