package app.navargs

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ai.imageloading.AiImageLoadingState
import app.aiimage.GridState
import app.aiimage.shareImage
import app.navigation.aiimage.AiImageContext
import app.state3.ResultBox
import app.state3.ResultOptions
import app.ui2.LoaderSource
import app.util.AppUtils
import common.ImmutableHolder
import servicetype.TransformationServiceType
import tap.photo.boost.restoration.R

/**
 * The AI image result (EntryComposableProvider kind 1), drawn on the AI image body (AppUtils.EditorScreen): the [style]'s title, the [prompt] (editable) with the result's share, the photo ([source]),
 * the result ([result]; the upscaled one, [upscaled], over it once there), the preset's picture ([preview]) and the
 * loader while no result is there, the reveal loader as [banner] gives it. Each tap goes to [onEvent]. [grid],
 * [resultId], [hasUpscaled], [isPremium], [models], [model], [isAnimation] and [beforeAfterEnabled] are the screen's
 * state as handed; the AI image body draws none of them.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun AiImageResultScreen(
    prompt: String?,
    style: String,
    grid: GridState,
    preview: ImmutableHolder<Any?>?,
    source: ImmutableHolder<Any?>,
    result: ImmutableHolder<Any?>?,
    upscaled: ImmutableHolder<Any?>?,
    resultId: String?,
    hasUpscaled: Boolean,
    isPremium: Boolean,
    models: List<ui.model.PresetThemeUiModel>?,
    model: TransformationServiceType?,
    isAnimation: Boolean,
    beforeAfterEnabled: Boolean,
    banner: Any?,
    onEvent: (app.mvi.UiIntent) -> Unit,
) {
    val context = LocalContext.current
    val shown = (upscaled ?: result)?.value as Uri?
    AppUtils.EditorScreen(
        style, AiImageContext(prompt, true) { shown?.let { shareImage(context, it) } },
        AiImageLoadingState(isLoading = shown == null), ResultBox(source.value), ResultBox(shown), ResultBox(preview?.value),
        ResultBox(shown), stringResource(R.string.ai_image_generating), false, false, ResultOptions(emptyList()),
        null, false, false, banner as LoaderSource?, onEvent, currentComposer, 0,
    )
}
