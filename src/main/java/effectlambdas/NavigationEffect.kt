package effectlambdas

import android.content.Context
import app.home.HomeViewModel
import app.home.compose.SuspendEffect
import app.home.model.PhotoSource
import app.zenrono.ImageUtils
import home.HomeTabType
import kotlinx.coroutines.CoroutineScope
import permissions.PermissionLevel

/**
 * Kind 15 (tab result, back-stack entry, home view model): another screen asked home for a tab
 * ("switch_to_tab", the tab's name): it is selected and the request cleared. Kind 16 (context,
 * gallery filter, access flag): the flag holds while the chosen media kind has access, as the first commit's
 * ImportButtonLabel reads it (home's import card: Import photo / video, else Give access).
 */
class NavigationEffect(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : SuspendEffect {
    override suspend fun run(scope: CoroutineScope) {
        when (kind) {
            15 -> {
                val name = (first as a3.o3_2<*>).value as String? ?: return
                val entry = second as ja.k
                entry.savedStateHandle.remove<String>(SWITCH_TO_TAB)
                HomeTabType.entries.firstOrNull { it.name == name }?.let { (third as HomeViewModel).selectedTabState.value = it }
            }
            else -> {
                val context = first as Context
                val filter = (second as a3.o3_2<*>).value as PhotoSource?
                val level = if (filter == PhotoSource.VIDEOS) ImageUtils.getVideoPermissionLevel(context) else ImageUtils.getImagePermissionLevel(context)
                @Suppress("UNCHECKED_CAST")
                (third as a3.i1_2<Boolean>).value = level != PermissionLevel.NONE
            }
        }
    }

    private companion object {
        const val SWITCH_TO_TAB = "switch_to_tab"
    }
}
