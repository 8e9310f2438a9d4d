/*
 * Starts a video save from one of two navigation argument types. The secondary constructor that is
 * chosen fixes index, and index decides the cast, the analytics label and the error text. Both
 * paths read videoUri and throw IllegalArgumentException when it is absent. They then call
 * trackSave and pass an EnhanceTransformCoroutine built from the uri to b0_2.w, along with the
 * view model's viewModelScope.
 */
package app.mivovia

import androidx.lifecycle.viewModelScope
import app.ai.nav.BackStackEntryArguments
import app.coroutines.EnhanceTransformCoroutine
import app.export.ExportViewModel
import app.nav.args.BackStackEntryBundle
import app.nav.base.ArgumentsSource
import app.util.AppUtils
import oq.b0_2

/**
 * Starts saving the video whose uri is in the navigation arguments.
 *
 * Index 0 serves the AI video screen, index 1 the video upscale result screen;
 * both read `videoUri`, report the save and launch the save coroutine.
 */
class SaveVideoAction private constructor(
    private val index: Int,
    private val transformationViewModel: ExportViewModel,
    private val navArguments: ArgumentsSource,
) : () -> Unit {

    /**
     * Choosing this constructor sets index 1, so invoke casts navArguments back to
     * BackStackEntryBundle and labels the save video_upscale.
     */
    constructor(transformationViewModel: ExportViewModel, navArguments: BackStackEntryBundle) : this(
        1,
        transformationViewModel = transformationViewModel,
        navArguments = navArguments,
    )

    /**
     * Choosing this constructor sets index 0, which pairs the BackStackEntryArguments cast with
     * the ai_video label.
     */
    constructor(transformationViewModel: ExportViewModel, navArguments: BackStackEntryArguments) : this(
        0,
        transformationViewModel = transformationViewModel,
        navArguments = navArguments,
    )

    override fun invoke() {
        // The cast in each branch is correct because the primary constructor is private: index can
        // only be set together with its matching argument type.
        if (index == 0) {
            val uri = AppUtils.getUriExtra(navArguments as BackStackEntryArguments, "videoUri")
                ?: throw IllegalArgumentException("MivoViaDestinationNavArguments videoUri should not be null")
            // The save is reported before the coroutine is handed to b0_2.w.
            transformationViewModel.saveAnalyticsManager.trackSave("ai_video", null)
            b0_2.w(
                transformationViewModel.viewModelScope, null, null,
                EnhanceTransformCoroutine(transformationViewModel, false, uri, null, 2), 3,
            )
        } else {
            val uri = AppUtils.getUriExtra(navArguments as BackStackEntryBundle, "videoUri")
                ?: throw IllegalArgumentException("VideoUpscaleResultNavArguments videoUri should not be null")
            transformationViewModel.saveAnalyticsManager.trackSave("video_upscale", null)
            b0_2.w(
                transformationViewModel.viewModelScope, null, null,
                EnhanceTransformCoroutine(transformationViewModel, false, uri, null, 2), 3,
            )
        }
    }
}
