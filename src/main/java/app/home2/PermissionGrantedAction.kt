package app.home2

import app.home.HomeViewModel
import app.navigation4.PendingToolNavigationData
import ads2.AdManager
import toast.ToastViewModel

/**
 * Photo access was granted: the gallery flags are read again, and a tool that waited for access (the access flag
 * [pendingPermissionRequest], NavigationEffect kind 16's, not yet set) continues to its picker, the flag now set.
 */
class PermissionGrantedAction(
    private val pendingPermissionRequest: a3.i1_2<Boolean>,
    private val mediaFilterState: a3.o3_2<*>,
    private val pendingToolState: a3.i1_2<PendingToolNavigationData?>,
    private val homeViewModel: HomeViewModel,
    private val homeScreen: HomeScreen,
    private val videoLauncher: e.k,
    private val imageLauncher: e.k,
    private val toastViewModel: ToastViewModel,
    private val adManager: AdManager,
) : () -> Unit {
    override fun invoke() {
        homeViewModel.refreshPermissionFlags()
        if (!pendingPermissionRequest.value) {
            pendingPermissionRequest.value = true
            HomeScreen.handleHomeAdFlow(
                homeViewModel, homeScreen, videoLauncher, imageLauncher, pendingToolState, mediaFilterState, toastViewModel, adManager,
            )
        }
    }
}
