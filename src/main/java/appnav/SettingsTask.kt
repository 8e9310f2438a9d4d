package appnav

import app.settings.SettingsViewModel
import app.settings.toggleDataSharing
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The settings screen's background work, by [kind]: 9 flips the user's data-sharing choice. */
class SettingsTask(
    private val kind: Int,
    private val viewModel: SettingsViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            9 -> viewModel.toggleDataSharing()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
