/*
 * Builds the composable content lambda for a ConstraintLayout banner that reports a background
 * processing job. Each time the lambda runs, it writes the content tracker state, saves the
 * scope's helper hash and resets the scope. It then lays out a rounded info row pinned to the
 * parent and, once the job has finished or failed, a save icon pinned to the row's top-end corner.
 * The row shows a thumbnail of the output, a title, the status, a progress bar while the job runs,
 * and a retry or play button depending on the outcome. If the helper hash differs after layout,
 * onHelpersChanged is scheduled through SideEffect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import components.FilledButton
import components.ProcessingProgress
import image.ThumbnailBannerPreview
import modifiers.imagePlaceholder
import processing.BannerState
import processing.ProcessingType
import sizing.WidthPercent
import tap.photo.boost.restoration.R
import theme.AppColors

// Content of the banner's ConstraintLayout: the info row and, once the job has finished or failed, the save icon.
internal fun MivoViaBannerContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    bannerState: BannerState,
    horizontalPadding: Float,
    onRetryClick: () -> Unit,
    onPlayClick: () -> Unit,
    onSaveClick: () -> Unit,
): @Composable () -> Unit = {
    contentTracker.value = Unit
    val previousHelpersHashCode = scope.helpersHashCode
    scope.reset()
    with(scope) {
        // remember keeps both references the same across recompositions, so the constraints set
        // after each reset still point at the same ids instead of at new references.
        val (rowRef, saveRef) = remember { createRefs() }

        // The row is linked to all four parent edges, so it fills the layout, and the save icon is
        // placed on top of it. IntrinsicSize.Min sizes its height from its children's intrinsic
        // heights.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .clip(RoundedCornerShape(16.dp))
                .background(Color(AppColors.bannerBackground.toULong()))
                .padding(12.dp)
                .constrainAs(rowRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The thumbnail has a fixed 72dp size and is cropped to fill its rounded square.
            ThumbnailBannerPreview(
                bannerState.outputUri,
                null,
                Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppColors.thumbnailBackground)
                    .imagePlaceholder(),
                ContentScale.Crop,
            )

            // weight(1f) gives the column whatever width is left after the thumbnail and the
            // optional button. horizontalPadding is a Float turned into dp, so 8f gives 8.dp on
            // each side.
            Column(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding.dp)
                    .height(IntrinsicSize.Max)
                    .weight(1f),
            ) {
                Text(
                    text = stringResource(
                        when {
                            // The order of these branches matters. For example, a VIDEO_UPSCALE
                            // job with hasError picks video_upscale_error_title, and any other
                            // type with hasSuccess picks ai_video_banner_ready_title. When both
                            // flags are set, the error title wins.
                            bannerState.type == ProcessingType.VIDEO_UPSCALE && bannerState.hasError -> R.string.video_upscale_error_title
                            bannerState.type == ProcessingType.VIDEO_UPSCALE && bannerState.hasSuccess -> R.string.video_upscale_ready_title
                            bannerState.type == ProcessingType.VIDEO_UPSCALE -> R.string.video_upscale_processing
                            bannerState.hasError -> R.string.ai_video_banner_error_title
                            bannerState.hasSuccess -> R.string.ai_video_banner_ready_title
                            else -> R.string.ai_video_banner_title
                        },
                    ),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )

                // A null status is shown as an empty Text, so the line still keeps its slot and
                // top padding in the column.
                Text(
                    text = bannerState.status ?: "",
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                )

                // The progress bar appears only while the job is still running, that is, when
                // neither flag is set. It shows bannerState.progress.
                if (!bannerState.hasSuccess && !bannerState.hasError) {
                    ProcessingProgress(
                        Modifier.padding(top = 8.dp),
                        null,
                        true,
                        false,
                        Color.White,
                        bannerState.progress,
                    )
                }
            }

            // Error is checked before success, so if both flags are set, retry appears instead of
            // play. If neither is set, no button is shown and the column takes the freed width.
            if (bannerState.hasError) {
                FilledButton(
                    text = stringResource(R.string.ai_video_banner_retry),
                    width = WidthPercent(35),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
                    onClick = onRetryClick,
                )
            } else if (bannerState.hasSuccess) {
                FilledButton(
                    text = stringResource(R.string.ai_video_banner_play),
                    width = WidthPercent(35),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 0.dp),
                    onClick = onPlayClick,
                )
            }
        }

        // The icon appears in the same finished or failed states that show a button.
        if (bannerState.hasSuccess || bannerState.hasError) {
            Icon(
                painterResource(R.drawable.save_banner),
                null,
                Modifier
                    .size(24.dp)
                    .composed {
                        // Inside composed, the remembered interaction source belongs to this
                        // element. A null indication means taps on the icon show no ripple.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onSaveClick,
                        )
                    }
                    .constrainAs(saveRef) {
                        // Only the top and end are linked, so the icon stays at its own 24dp size
                        // at the row's top-end corner.
                        top.linkTo(rowRef.top)
                        end.linkTo(rowRef.end)
                    },
            )
        }
    }
    if (scope.helpersHashCode != previousHelpersHashCode) {
        // SideEffect runs the callback only after this composition is applied, and only on passes
        // where the helper hash changed.
        SideEffect(onHelpersChanged)
    }
}
