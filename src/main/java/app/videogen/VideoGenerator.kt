package app.videogen

import android.net.Uri
import app.transformation.video.VideoTransformationManager

/**
 * The AI video of a preset from a photo, as home starts it once the video preview or the presets hand a preset back
 * (ActionRunner kinds 14 and 15): [defaults] is the call's default-argument mask, whose bit 64 leaves the custom prompt
 * out (kind 15); the preset's prompt id is the run's description, its theme name the run's preset theme name.
 */
object VideoGenerator {
    @JvmStatic
    fun start(
        manager: VideoTransformationManager, uri: Uri, presetId: Long?, presetName: String?, model: String?,
        promptId: String?, boostCost: Int?, customPrompt: String?, themeId: Long?, themeName: String?, defaults: Int,
    ) = manager.startImageToVideo(
        uri, model, promptId, presetName, themeName, boostCost, if (defaults and 64 != 0) null else customPrompt, presetId, themeId,
    )
}
