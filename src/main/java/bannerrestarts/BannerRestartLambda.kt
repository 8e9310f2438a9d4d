package bannerrestarts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.dispatch.ComposeRuntime
import app.ui.helpers.UiHelpers

/**
 * The restart of UiHelpers.permissionRequestBanner: draws the same banner again. The first commit holds this
 * role as app/image/DispatchAction.java kind 1, out of the build.
 */
class BannerRestartLambda(
    private val modifier: Modifier,
    private val onClick: qy.l_2,
    private val changed: Int,
    kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        UiHelpers.permissionRequestBanner(modifier, onClick, composer as Composer, ComposeRuntime.updateChangedFlags(changed or 1))
        return Unit
    }
}
