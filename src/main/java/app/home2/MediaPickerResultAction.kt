/*
 * Handles URIs returned from the media picker. It reads the album name and video duration saved
 * under the picker's argument keys, resets the processing analytics, and copies the duration onto
 * pending video-upscale data. It then passes the parsed URIs and the album name to
 * HomeScreen.handleHomeToolbarAction, together with every shared state it holds.
 */
package app.home2

import app.dispatch.i1_2
import app.dispatch.o3_2
import android.net.Uri
import ads2.AdManager
import app.analytics.ProcessingViewModel
import app.home.HomeViewModel
import app.navigation4.PendingToolNavigationData
import app.navresults.NavigationResults
import app.tasks.EnhanceTask
import home.HomeToolType

class PickedMediaHandler(
    val arguments: ja.k,
    val uriStrings: List<String>,
    val analytics: ProcessingViewModel,
    val toolState: i1_2<PendingToolNavigationData?>,
    val repository: AdManager,
    val request: HomeViewModel,
    val viewModel: HomeScreen,
    val navigator: EnhanceTask,
    val selectedFlow: o3_2<*>,
    val uriState: i1_2<Uri?>,
    val durationState: i1_2<Int?>
) : () -> Unit {
    override fun invoke() {
        // Both saved values are cast to nullable types, so a missing key gives null, while a value
        // of another type throws ClassCastException.
        val albumName = NavigationResults.getSavedValue(arguments, "ArgumentsFromMediaPicker_ALBUM_NAME") as String?
        val videoDuration =
            NavigationResults.getSavedValue(arguments, "ArgumentsFromMediaPicker_VIDEO_DURATION_SECONDS") as Int?
        val uris = uriStrings.map { Uri.parse(it) }
        analytics.reset()
        // A pick that returns no duration leaves the pending tool data as it was.
        if (videoDuration != null) {
            // Video upscale keeps the picked video's duration with the pending tool data
            if (toolState.value?.toolType == HomeToolType.VIDEO_UPSCALE) {
                val current = toolState.value
                // The copy keeps every field and puts the duration in the last constructor slot; a
                // pending upscale picked with a 12-second video ends up carrying 12.
                toolState.value = if (current != null) {
                    PendingToolNavigationData(
                        current.toolType,
                        current.preset,
                        current.presetThemeName,
                        current.sectionTitle,
                        current.eventName,
                        current.analyticsLocation,
                        videoDuration
                    )
                } else {
                    null
                }
            }
        }
        HomeScreen.handleHomeToolbarAction(
            repository,
            request,
            viewModel,
            toolState,
            navigator,
            selectedFlow,
            uriState,
            durationState,
            uris,
            albumName
        )
    }
}
