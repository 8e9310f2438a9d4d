// PermissionsLifecycleCheckerEffect's restart (ComposeScreenHelpers).
package multipermission

import androidx.compose.runtime.Composer
import androidx.lifecycle.Lifecycle
import app.dispatch.ComposeRuntime
import com.bumptech.glide.ComposeScreenHelpers

class PermissionsEffectRestart(private val permissions: List<*>, private val event: Lifecycle.Event, private val changed: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ComposeScreenHelpers.PermissionsLifecycleCheckerEffect(permissions, composer as Composer, ComposeRuntime.updateChangedFlags(changed or 1))
        return Unit
    }
}
