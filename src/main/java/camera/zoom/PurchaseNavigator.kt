package camera.zoom

import analytics2.Analytics
import app.launch.FirstLaunchState
import installreferrer.InstallReferrerManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import resolution.ResolutionProvider

/** What the activity's start needs beside the view model: first-launch state, analytics, scope. */
class PurchaseNavigator(
    val firstLaunchState: FirstLaunchState,
    val resolutionProvider: ResolutionProvider,
    val analytics: Analytics,
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val referrerRepository: InstallReferrerManager,
)
