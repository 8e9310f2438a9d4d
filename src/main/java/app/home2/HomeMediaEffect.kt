package app.home2

import android.content.Context
import app.home.HomeViewModel
import app.home.compose.SuspendEffect
import kotlinx.coroutines.CoroutineScope

/** Home's start (kind 25): the photo-access flags and the photo row's newest photos are read again (access may have changed in the system settings). */
class HomeMediaEffect(
    private val homeViewModel: HomeViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : SuspendEffect {
    override suspend fun run(scope: CoroutineScope) {
        homeViewModel.loadPhotos()
    }
}
