package examples

import ads2.AdManager
import app.home.HomeViewModel
import app.home.compose.SuspendEffect
import app.home2.HomeScreen
import app.navigation4.PendingToolNavigationData
import kotlinx.coroutines.CoroutineScope
import photoexamples.PhotoExamplesNavigator
import toast.ToastViewModel

/**
 * The photo examples' Continue came back to home: the result is cleared and the tool that waited
 * for the examples goes on to its picker (after home's ad).
 */
class ExampleContinueEffect(
    private val navigator: PhotoExamplesNavigator,
    private val continueState: a3.o3_2<*>,
    private val homeViewModel: HomeViewModel,
    private val homeScreen: HomeScreen,
    private val videoLauncher: e.k,
    private val imageLauncher: e.k,
    private val pendingToolState: a3.i1_2<PendingToolNavigationData?>,
    private val mediaFilterState: a3.o3_2<*>,
    private val toastViewModel: ToastViewModel,
    private val adManager: AdManager,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : SuspendEffect {
    override suspend fun run(scope: CoroutineScope) {
        if (continueState.value != true) return
        navigator.navHostController.currentBackStackEntry?.savedStateHandle?.set(CONTINUE_CLICKED, false)
        HomeScreen.handleHomeAdFlow(
            homeViewModel, homeScreen, videoLauncher, imageLauncher, pendingToolState, mediaFilterState, toastViewModel, adManager,
        )
    }

    private companion object {
        const val CONTINUE_CLICKED = "ArgumentsFromPhotoExamples_CONTINUE_CLICKED"
    }
}
