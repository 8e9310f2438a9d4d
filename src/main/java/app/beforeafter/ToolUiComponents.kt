// The serialization members call the library's own internal functions that they copy.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.beforeafter

import android.content.res.TypedArray
import android.media.MediaMetadataRetriever
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import banners.BannerItem as CarouselItem
import banners.VideoBannerState as CarouselState
import banners.VideoBannerState as ToolbarState
import app.grid.gridDecoration
import app.image.imageLayer
import app.media.MediaIntent
import ui.model.MeContentUiModel as MediaItem
import ui.model.MeContentStatus as MediaStatus
import ui.model.MeContentType as MediaType
import app.grid.GridConfig as GridMetrics
import theme.AppColors
import app.paging.LazyItemSource
import app.items.ItemWithName
import app.layout.ItemList
import components.PrimaryButton
import app.drawing.FilterEvent as EditorIntent
import app.ui.compose.CallbackAdapter
import app.ui.compose.ConstantFunction0
import app.drawing.ControlItem as ControlKind
import app.drawing.ToggleGroupContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import app.support.composeIn
import graphics.BitmapHolder
import androidx.compose.ui.graphics.asImageBitmap
import toolmodel.ToolEntry
import coil.compose.AsyncImage
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.reflect.KClass
import androidx.camera.core.impl.SurfaceCombination
import androidx.camera.core.impl.SurfaceConfig
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.SpecialBuiltinMembers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KType
import tap.photo.boost.restoration.R

abstract class ToolUiComponents {

    /**
     * Subclasses supply this value; nothing in the companion calls it.
     */
    abstract fun provide(): Any?

    companion object {

        // Shows state.items as a horizontal snapping row and keeps its scroll position and the
        // external state.currentIndex in step both ways. An outside index change scrolls the row
        // unless the user is dragging. A user scroll reports the new first visible index through
        // onPageChanged. Item content comes from carouselItems, which receives the three click
        // callbacks unchanged.
        @Composable
        @JvmStatic
        fun Carousel(
            modifier: Modifier,
            state: CarouselState,
            onPlayClick: (CarouselItem) -> Unit,
            onCloseClick: (CarouselItem) -> Unit,
            onRetryClick: (CarouselItem) -> Unit,
            onPageChanged: (Int) -> Unit,
        ) {
            val items = state.items
            // With no items nothing is composed, so none of the effects below start and
            // onPageChanged is never called.
            if (items.isEmpty()) return

            // The start index is clamped into the item range because the list state is created
            // only once. For example, currentIndex 5 with 3 items starts at index 2, and a
            // negative index starts at 0.
            val listState = rememberLazyListState(
                initialFirstVisibleItemIndex = state.currentIndex.coerceIn(0, max(0, items.size - 1)),
            )
            // Only the interaction collector below writes this flag, and the follow effect reads
            // it, so an external index change that arrives during a drag does not scroll the row
            // under the finger.
            var isDragging by remember { mutableStateOf(false) }

            // Tracks whether the user is currently dragging the carousel
            LaunchedEffect(listState) {
                // Start sets the flag, and both Stop and Cancel clear it, so an interrupted drag
                // does not leave the carousel ignoring later index changes.
                listState.interactionSource.interactions.collect { interaction ->
                    when (interaction) {
                        is DragInteraction.Start -> isDragging = true
                        is DragInteraction.Stop, is DragInteraction.Cancel -> isDragging = false
                    }
                }
            }

            // Follows the externally selected index unless the user is dragging
            LaunchedEffect(state.currentIndex, items.size) {
                // Keyed on the index and the item count, so it reruns when either changes. It
                // skips the animation when the first visible item already matches.
                if (!isDragging && listState.firstVisibleItemIndex != state.currentIndex) {
                    listState.animateScrollToItem(state.currentIndex)
                }
            }

            // Notify parent of page changes
            val currentIndex by rememberUpdatedState(state.currentIndex)
            // rememberUpdatedState lets the long-lived collector below read the latest index and
            // callback without restarting. Keying the effect on these values instead would restart
            // the flow on every page change.
            val currentOnPageChanged by rememberUpdatedState(onPageChanged)
            LaunchedEffect(listState) {
                // snapshotFlow emits the first visible index each time it changes. An index equal
                // to the current one is not reported, so the final position of a scroll started by
                // the follow effect, which lands on state.currentIndex, produces no callback.
                snapshotFlow { listState.firstVisibleItemIndex }
                    .collect { index ->
                        if (index != currentIndex) {
                            currentOnPageChanged(index)
                        }
                    }
            }

            // Several items get 8dp at the start and 24dp at the end, while a single item gets
            // 16dp on both sides.
            val contentPadding =
                if (items.size > 1) PaddingValues(start = 8.dp, end = 24.dp) else PaddingValues(horizontal = 16.dp)

            // rememberSnapFlingBehavior on the same list state makes a fling settle with an item
            // snapped into place rather than stopping between items.
            LazyRow(
                modifier = modifier.fillMaxSize(),
                state = listState,
                contentPadding = contentPadding,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                flingBehavior = rememberSnapFlingBehavior(listState),
            ) {
                carouselItems(state, onPlayClick, onCloseClick, onRetryClick)
            }
        }

        /**
         * The options of [selected] (the chosen items of [itemList]), each as an [ItemOption] at
         * [value] opacity, enabled while [enabled]; a tap hands the item to [onChange].
         */
        @Composable
        @JvmStatic
        fun ItemSelector(
            modifier: Modifier,
            itemList: ItemList,
            selected: Set<*>,
            enabled: Boolean,
            value: Float,
            onChange: (Any?) -> Unit,
        ) {
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only the members of selected that are ItemWithName are shown, in the set's
                // iteration order, and any other element is dropped. Every chip shown here is
                // passed isSelected = true.
                selected.filterIsInstance<ItemWithName>().forEach { ItemOption(Modifier, it, value, true, enabled, onChange) }
            }
        }

        /** [item]'s name as a chip at [value] opacity, marked when [isSelected]; a tap hands [item] to [onChange]. */
        @Composable
        @JvmStatic
        fun ItemOption(
            modifier: Modifier,
            item: ItemWithName,
            value: Float,
            isSelected: Boolean?,
            enabled: Boolean,
            onChange: (Any?) -> Unit,
        ) {
            // A null isSelected is treated like false. The alpha is applied through graphicsLayer,
            // so it fades the whole chip, text included, without changing its layout size.
            FilterChip(isSelected == true, { onChange(item) }, { Text(item.name) }, modifier.graphicsLayer { alpha = value }, enabled = enabled)
        }

        // Shows the auto label next to a switch-like indicator. The text and indicator form one
        // tap target that calls onClick. isActive only moves the indicator, so the on/off state
        // stays with the caller.
        @Composable
        @JvmStatic
        fun AutoLabelButton(
            isActive: Boolean,
            onClick: () -> Unit,
        ) {
            // Padding is applied after clickable, so the 10dp sides are part of the touch area.
            Row(
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.tool_control_item_auto),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                RadioIndicator(isSelected = isActive)
            }
        }

        // Lays out the toolbar as a full-width ConstraintLayout and leaves the placement of items
        // to ToolbarContent, which receives the spacing and the three callbacks.
        @Composable
        @JvmStatic
        fun Toolbar(
            modifier: Modifier,
            state: ToolbarState,
            onLeadingClick: () -> Unit,
            onCenterClick: () -> Unit,
            onTrailingClick: () -> Unit,
        ) {
            // Side items get 16dp spacing on screens wider than 370dp and 8dp otherwise, so a
            // 360dp-wide phone gets 8dp. Reading LocalConfiguration recomputes the value after
            // configuration changes such as rotation.
            val sideToolbarItemSpacing = if (LocalConfiguration.current.screenWidthDp > 370) 16.dp else 8.dp

            // Height is the content's minimum intrinsic height, so children that fill the height
            // match the tallest child's needs instead of taking all the available space.
            ConstraintLayout(
                modifier = modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    // Swallows taps so they don't reach the content below
                    .clickable(enabled = true, onClick = {}),
            ) {
                ToolbarContent(state, sideToolbarItemSpacing, onLeadingClick, onCenterClick, onTrailingClick)
            }
        }

        // Shows one tool control as its icon over its label, both in the accent color when active
        // and white otherwise. The icon's content description and the visible text come from the
        // same kind.label resource, so they always read the same.
        @Composable
        @JvmStatic
        fun ControlItem(kind: ControlKind, isActive: Boolean, onClick: () -> Unit) {
            Column(
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = painterResource(kind.drawable),
                    contentDescription = stringResource(kind.label),
                    modifier = Modifier.size(28.dp),
                    tint = if (isActive) AppColors.Accent else Color.White,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(kind.label),
                    color = if (isActive) AppColors.Accent else Color.White,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }

        /**
         * The blur tool's screen (the first commit's ComponentActionInvoker mode 2), composed in [composer]: the
         * title "Edit" over the first commit's panel, ToggleGroupContent mode 2 (its arguments as
         * UiHelpers.ImageComparison's), and Apply. Its events go to [onIntent] as blur's.
         */
        @JvmStatic
        fun ComparePanel(
            image: Function0<*>, brushSize: Float, intensity: Float, showIndicator: Boolean, controlItems: List<ControlKind>,
            selectedControl: TabInfo, showMask: Boolean, autoAvailable: Boolean, maskBitmap: BitmapHolder?, autoEnabled: Boolean,
            onCompare: (Boolean) -> Unit, onIntent: (EditorIntent) -> Unit, composer: Composer, changed: Int,
        ) = composeIn(composer) {
            // ToggleGroupContent takes these values in its own positional order, which differs
            // from ComparePanel's parameter order. selectedControl is cast to ControlKind, so
            // passing a TabInfo that is not a ControlKind throws ClassCastException.
            TitledCompareScreen(
                { Text(stringResource(R.string.tool_edit), color = Color.White, fontSize = 17.sp) }, onIntent,
                ToggleGroupContent(
                    brushSize, image, showIndicator, selectedControl as ControlKind, onIntent, showMask, maskBitmap, intensity, onCompare,
                    autoAvailable, autoEnabled, controlItems, 2,
                ),
            )
        }

        // Tells the caller whether the compare button is being held: true on press, false on
        // release.
        @Composable
        @JvmStatic
        fun CompareButton(
            modifier: Modifier,
            onToggle: (Boolean) -> Unit,
        ) {
            // Keyed on Unit, so it runs once when the button enters composition and starts the
            // caller in the not-comparing state.
            LaunchedEffect(Unit) {
                onToggle(false)
            }
            // Reports true while the button is held down
            val onPress: suspend PressGestureScope.(Offset) -> Unit = {
                onToggle(true)
                tryAwaitRelease()
                onToggle(false)
            }
            // In the press handler above, tryAwaitRelease returns on release and on cancellation
            // alike, so every true is followed by false even when the gesture is cancelled.
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.tool_compare),
                contentDescription = stringResource(R.string.tooltip_compare),
                modifier = modifier
                    .size(36.dp, 28.dp)
                    .pointerInput(Unit) { detectTapGestures(onPress = onPress) },
                tint = Color.Unspecified,
            )
        }

        /**
         * Single media item: the image fitted in a 10:13 container, with a loading or error
         * overlay, a play badge for videos, a selection indicator and a type label.
         */
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        @JvmStatic
        fun MediaThumbnail(
            modifier: Modifier,
            item: MediaItem?,
            cellWidth: Dp,
            isSelected: Boolean?,
            selectionMode: Boolean,
            onIntent: (MediaIntent) -> Unit,
        ) {
            // The host view is read only for isInEditMode, which is used below to skip image
            // loading in layout previews.
            val view = LocalView.current
            // A pack is an item with more than one entry, and only packs get the stacked backdrop,
            // the shifted card and the count label. itemCount 1 is a single item, itemCount 2 is a
            // pack, and a null item is never a pack.
            val isPack = item != null && item.itemCount > 1

            // 0.7692308 is 10/13 as width over height, so a 100dp-wide cell is 130dp tall, the
            // same cellHeight that ThumbnailRow assumes.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.7692308f),
            ) {
                // The backdrop is composed first, so it is drawn behind the card. It is inset at
                // top and end while the card is inset at start and bottom, so the two are offset
                // diagonally by 4dp.
                if (isPack) {
                    TitledIcon(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 4.dp, end = 4.dp),
                        iconUri = item?.uri,
                        title = item?.id,
                    )
                }

                // Clipping comes before the background, so the rounded corners apply both to the
                // fill and to everything drawn inside the card.
                var cardModifier: Modifier = Modifier
                    .fillMaxSize()
                    .then(if (isPack) Modifier.padding(start = 4.dp, bottom = 4.dp) else Modifier)
                    .clip(RoundedCornerShape(16.dp))
                    .background(AppColors.CardBackground)
                // Only Downloaded and Error items respond to touch; loading and null items get no
                // click handler. A Downloaded card stays clickable in selection mode and still
                // sends Open. All clicks on an Error card, long press included, are disabled while
                // selectionMode is on.
                if (item != null && item.status == MediaStatus.Downloaded) {
                    val onClick = { onIntent(MediaIntent.Open(item)) }
                    // composed defers building combinedClickable until the modifier is applied, so
                    // each use gets its own remembered interaction state.
                    cardModifier = cardModifier.composed {
                        Modifier.combinedClickable(
                            onClick = onClick,
                            onLongClick = { onIntent(MediaIntent.StartSelection(item)) },
                        )
                    }
                } else if (item != null && item.status == MediaStatus.Error) {
                    // Tapping an error card asks for the error to be shown. The Retry button in
                    // the overlay sends its own separate intent.
                    val onClick = { onIntent(MediaIntent.ShowError(item)) }
                    cardModifier = cardModifier.composed {
                        Modifier.combinedClickable(
                            enabled = !selectionMode,
                            onClick = onClick,
                            onLongClick = { onIntent(MediaIntent.StartSelection(item)) },
                        )
                    }
                }

                // Children are stacked in composition order: the image and overlay first, then the
                // play badge, selection mark and type label on top.
                Box(modifier = cardModifier) {
                    // isInEditMode is true in the IDE layout preview, where no image is loaded and
                    // only the card background, badges and label render.
                    if (!view.isInEditMode && item != null) {
                        // Every status still loads the image underneath. Error and every other
                        // non-Downloaded status cover it with a 75% black scrim and a message.
                        when (item.status) {
                            MediaStatus.Downloaded -> {
                                AsyncImage(
                                    model = item.uri,
                                    contentDescription = "null",
                                    modifier = Modifier.fillMaxSize().imageLayer(),
                                    contentScale = ContentScale.Crop,
                                    onError = { Log.e("MediaThumbnail", "Error loading ${item.id}") },
                                )
                            }

                            // While selectionMode is on, the message and Retry button are left
                            // out, so only the scrim shows under the selection mark.
                            MediaStatus.Error -> {
                                Box(modifier = Modifier.fillMaxSize()) {
                                    AsyncImage(
                                        model = item.uri,
                                        contentDescription = "null",
                                        modifier = Modifier.fillMaxSize().imageLayer(),
                                        contentScale = ContentScale.Crop,
                                        onError = { Log.e("MediaThumbnail", "Error loading ${item.id}") },
                                    )
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(Color.Black.copy(alpha = 0.75f)),
                                    )
                                    if (!selectionMode) {
                                        Column(
                                            modifier = Modifier.align(Alignment.Center),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                        ) {
                                            Text(
                                                text = stringResource(R.string.me_content_error),
                                                modifier = Modifier.padding(horizontal = 7.dp),
                                                color = Color.White,
                                                fontSize = 12.sp,
                                                fontWeight = FontWeight.Medium,
                                                textAlign = TextAlign.Center,
                                                lineHeight = 14.sp,
                                            )
                                            Spacer(modifier = Modifier.height(8.dp))
                                            // Retry sends MediaIntent.Retry for this item,
                                            // separate from the card's ShowError click.
                                            PrimaryButton(
                                                text = stringResource(R.string.me_content_retry),
                                                modifier = Modifier.height(33.dp),
                                                fontWeight = FontWeight.Bold,
                                                onClick = { onIntent(MediaIntent.Retry(item)) },
                                            )
                                        }
                                    }
                                }
                            }

                            else -> {
                                // Any status other than Downloaded and Error is shown as still in
                                // progress, with the same scrim plus a spinner.
                                Box(modifier = Modifier.fillMaxSize()) {
                                    AsyncImage(
                                        model = item.uri,
                                        contentDescription = "null",
                                        modifier = Modifier.fillMaxSize().imageLayer(),
                                        contentScale = ContentScale.Crop,
                                        onError = { Log.e("MediaThumbnail", "Error loading ${item.id}") },
                                    )
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .background(Color.Black.copy(alpha = 0.75f)),
                                    )
                                    Column(
                                        modifier = Modifier.align(Alignment.Center),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        Text(
                                            text = stringResource(R.string.me_content_loading),
                                            modifier = Modifier.padding(horizontal = 7.dp),
                                            color = Color.White,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Medium,
                                            textAlign = TextAlign.Center,
                                            lineHeight = 20.sp,
                                        )
                                        Spacer(modifier = Modifier.height(8.dp))
                                        // With no progress value, CircularProgressIndicator is
                                        // indeterminate and keeps spinning while this branch is
                                        // composed.
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(38.dp),
                                            color = AppColors.ProgressColor,
                                            strokeWidth = 8.dp,
                                            trackColor = AppColors.ProgressTrack,
                                            strokeCap = StrokeCap.Round,
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // The play badge shows only for finished videos outside selection mode. In
                    // selection mode the same top-end corner holds the selection mark instead.
                    if (item != null && item.type == MediaType.VIDEO && !selectionMode &&
                        item.status == MediaStatus.Downloaded
                    ) {
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .align(Alignment.TopEnd),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.play),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                            )
                        }
                    }

                    // Items that are still loading get no selection mark, just as they have no
                    // long-press handler that could start selection.
                    if (selectionMode &&
                        (item?.status == MediaStatus.Downloaded || item?.status == MediaStatus.Error)
                    ) {
                        SelectionIndicator(
                            modifier = Modifier
                                .padding(8.dp)
                                .align(Alignment.TopEnd),
                            isSelected = isSelected == true,
                        )
                    }

                    // The type label appears only on Downloaded items, at the bottom-start corner
                    // with a rounded top-end edge.
                    if (item != null && item.status == MediaStatus.Downloaded) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .clip(RoundedCornerShape(topEnd = 16.dp))
                                .then(
                                    if (item.itemCount > 1) {
                                        // Packs get a 90% white label with black text, and single
                                        // items get LabelBackground at 80% with white text. This
                                        // test repeats isPack's itemCount > 1 check.
                                        Modifier.background(Color.White.copy(alpha = 0.9f))
                                    } else {
                                        Modifier.background(AppColors.LabelBackground.copy(alpha = 0.8f))
                                    },
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // For a pack with itemCount 3, me_pack_label is formatted with 3.
                            // Otherwise the label names the tool that produced the item.
                            val label =
                                if (isPack) {
                                    stringResource(R.string.me_pack_label, item.itemCount)
                                } else {
                                    // toolType is matched against exact, case-sensitive strings,
                                    // and any other value falls through to the AI image title.
                                    when (item.toolType) {
                                        "ENHANCE" -> stringResource(R.string.enhance_dialog_option_enhance)
                                        "COLORIZE" -> stringResource(R.string.tool_colorize)
                                        "AI_VIDEO" -> stringResource(R.string.home_tab_title_ai_video)
                                        "VIDEO_UPSCALE" -> stringResource(R.string.video_upscale_home_tool_title)
                                        "EDITED" -> stringResource(R.string.tool_edit)
                                        else -> stringResource(R.string.home_tab_title_ai_image)
                                    }
                                }
                            Text(
                                text = label,
                                modifier = Modifier.padding(horizontal = 8.dp),
                                color = if (item.itemCount > 1) Color.Black else Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 20.sp,
                            )
                        }
                    }
                }
            }
        }

        // Draws painter through Image after adding imageLayer to the given modifier. It is placed
        // at the center at full opacity, while contentScale and colorFilter are passed through.
        @Composable
        @JvmStatic
        fun IconImage(
            painter: Painter,
            contentDescription: String?,
            modifier: Modifier = Modifier,
            alignment: Alignment = Alignment.Center,
            contentScale: ContentScale = ContentScale.Fit,
            alpha: Float = 1f,
            colorFilter: ColorFilter? = null,
        ) {
            Image(
                painter,
                contentDescription,
                modifier.imageLayer(),
                Alignment.Center,
                contentScale,
                1f,
                colorFilter,
            )
        }

        // Draws a bitmap with no content description, so accessibility services skip it.
        // imageLayer is added to the modifier, and scale, alpha and color filter are passed
        // through.
        @Composable
        @JvmStatic
        fun BitmapImage(
            bitmap: ImageBitmap,
            modifier: Modifier,
            alignment: Alignment = Alignment.Center,
            contentScale: ContentScale = ContentScale.Fit,
            alpha: Float = 1f,
            colorFilter: ColorFilter? = null,
        ) {
            Image(
                bitmap,
                null,
                modifier.imageLayer(),
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter,
            )
        }

        /**
         * Two rotated, semi-transparent copies of the image, drawn behind a pack thumbnail.
         */
        @Composable
        @JvmStatic
        fun TitledIcon(
            modifier: Modifier,
            iconUri: Any?,
            title: Any?,
        ) {
            // The second copy is composed later, so the -8° copy is drawn over the -3° copy. Both
            // rotate around their center.
            Box(modifier = modifier) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer(
                            translationX = 0f,
                            translationY = 0f,
                            rotationZ = -3f,
                            transformOrigin = TransformOrigin.Center,
                        )
                        .clip(RoundedCornerShape(16.dp)),
                ) {
                    // The first copy fades only the image, to 65%, while the second fades its
                    // whole layer by half. title is used only in the error log message.
                    AsyncImage(
                        model = iconUri,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        alpha = 0.65f,
                        onError = { Log.e("IconImage", "Error loading $title") },
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer(
                            translationX = 0f,
                            translationY = 0f,
                            alpha = 0.5f,
                            rotationZ = -8f,
                            transformOrigin = TransformOrigin.Center,
                        )
                        .clip(RoundedCornerShape(16.dp)),
                ) {
                    AsyncImage(
                        model = iconUri,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                        onError = { Log.e("IconImage", "Error loading $title") },
                    )
                }
            }
        }

        /**
         * Grid of [MediaThumbnail] items. The grid height is estimated from the screen width
         * and passed to the items in [GridMetrics].
         */
        @Composable
        @JvmStatic
        fun ThumbnailRow(
            modifier: Modifier,
            content: LazyItemSource<MediaItem>,
            selectedIds: Set<*>,
            selectionMode: Boolean,
            bottomPadding: Dp,
            onIntent: (MediaIntent) -> Unit,
        ) {
            // The item count from the paged source sets how many rows the metrics describe.
            val itemCount = content.itemCount
            val configuration = LocalConfiguration.current
            // Cell sizes are fixed in dp. cellHeight is 1.3 times the width, matching the 10:13
            // thumbnail shape.
            val cellWidth = 100.dp
            val spacing = 8.dp
            val horizontalPadding = 16.dp
            val cellHeight = cellWidth * 1.3f
            // Works out how many columns fit. One spacing is added to the usable width because
            // there is one fewer gap than columns. On a 360dp screen, (360 - 32 + 8) / 108 = 3.11,
            // floored to 3.
            val columns =
                floor((configuration.screenWidthDp.dp - horizontalPadding * 2 + spacing) / (cellWidth + spacing))
            // coerceAtLeast(1f) avoids dividing by zero when the screen is narrower than one cell.
            // 10 items in 3 columns give ceil(3.33) = 4 rows, and 0 items give 0 rows.
            val rows = ceil(itemCount.toDouble() / columns.coerceAtLeast(1f)).toInt()
            // The fourth value is the full content height: rows cells plus rows - 1 gaps, clamped
            // so that zero rows add no negative gap. For 4 rows this is 4 × 130 + 3 × 8 = 544.
            val gridMetrics = GridMetrics(
                cellWidth.value,
                spacing.value,
                horizontalPadding.value,
                (spacing * (rows - 1).coerceAtLeast(0) + cellHeight * rows).value,
                rows,
            )

            // The grid itself is laid out with a fixed 3 columns; the computed column count only
            // feeds the metrics. Content padding sets horizontalPadding on both sides,
            // bottomPadding below, and nothing on top.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = modifier.gridDecoration().fillMaxSize().then(Modifier),
                contentPadding = PaddingValues(horizontalPadding, 0.dp, horizontalPadding, bottomPadding),
                verticalArrangement = Arrangement.spacedBy(spacing),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                userScrollEnabled = true,
            ) {
                // Items come from mediaGridItems, which receives the source, the selection, the
                // metrics, the intent callback and the mode.
                mediaGridItems(content, selectedIds, gridMetrics, onIntent, selectionMode)
            }
        }

        // Shows the filled drawable when selected and the empty one otherwise, tinted white at
        // 24dp.
        @Composable
        @JvmStatic
        fun SelectionIndicator(
            modifier: Modifier,
            isSelected: Boolean,
        ) {
            val drawable =
                if (isSelected) {
                    R.drawable.selection_full
                } else {
                    R.drawable.selection_empty
                }
            Icon(
                painter = painterResource(drawable),
                contentDescription = null,
                modifier = modifier.size(24.dp),
                tint = Color.White,
            )
        }

        // Draws a 50×30 pill whose background switches between the accent and SwitchOff colors.
        // The white knob is aligned to the end when selected and to the start otherwise, like a
        // toggle switch.
        @Composable
        @JvmStatic
        fun RadioIndicator(
            modifier: Modifier = Modifier,
            isSelected: Boolean,
        ) {
            Box(
                modifier = Modifier
                    .size(50.dp, 30.dp)
                    .clip(CircleShape)
                    .background(if (isSelected) AppColors.Accent else AppColors.SwitchOff),
            ) {
                // The 2dp padding keeps the knob off the pill's edge, and the 6dp circular shadow
                // lifts it from the track.
                Spacer(
                    modifier = Modifier
                        .aspectRatio(1f)
                        .padding(2.dp)
                        .shadow(6.dp, CircleShape)
                        .align(if (isSelected) Alignment.CenterEnd else Alignment.CenterStart)
                        .size(16.dp)
                        .clip(CircleShape)
                        .background(Color.White),
                )
            }
        }

        /**
         * A tool entry's row, composed in [composer]: its icon, title and PRO mark; a tap on the row
         * runs [onClick], and its two trailing buttons [onSecondClick] and [onThirdClick].
         */
        @JvmStatic
        fun toolItem(
            modifier: Modifier,
            entry: ToolEntry,
            onClick: Function0<*>,
            onSecondClick: Function0<*>,
            onThirdClick: Function0<*>,
            composer: Composer,
            changed: Int,
        ) = composeIn(composer) {
            // A tap anywhere on the row outside the two icon buttons calls onClick.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .clickable { onClick() }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(entry.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = Color.White,
                )
                // weight(1f) gives the title all the width left over after the fixed items, which
                // pushes the mark and buttons to the end.
                Text(
                    text = stringResource(entry.labelRes),
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    fontSize = 15.sp,
                )
                // The crown mark appears only for entries whose pro flag is set.
                if (entry.pro) {
                    Text(stringResource(R.string.home_crown), color = AppColors.Accent, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
                // The Info icon calls onSecondClick and the Close icon calls onThirdClick. Each
                // IconButton handles its own tap, so the row's onClick does not also fire.
                IconButton(onClick = { onSecondClick() }) {
                    Icon(Icons.Filled.Info, contentDescription = null, tint = Color.White)
                }
                IconButton(onClick = { onThirdClick() }) {
                    Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                }
            }
        }

        // Bridges a Deferred to a ListenableFuture. When the Deferred completes, the future gets
        // its value, or fails with the cause, which is a CancellationException if the Deferred was
        // cancelled. If the Deferred has already completed, invokeOnCompletion runs the handler at
        // once.
        @JvmStatic
        fun <T> kotlinx.coroutines.Deferred<T>.toListenableFuture(): com.google.common.util.concurrent.ListenableFuture<T> =
            androidx.concurrent.futures.CallbackToFutureAdapter.getFuture { completer ->
                invokeOnCompletion { cause ->
                    if (cause != null) completer.setException(cause) else completer.set(getCompleted())
                }
                // getFuture uses the returned object only as a debug label in the future's
                // toString, so here the label is the Deferred's own description.
                this
            }

        /**
         * Releases [resource]; when [cause] is set, close failures are attached to it.
         */
        @JvmStatic
        fun closeFinally(resource: Any?, cause: Throwable?) {
            // A null resource is a no-op, so a resource that was never opened can be passed.
            if (resource == null) return
            // When a cause is pending, the close runs through the cause-free path. Anything that
            // throws, including the IllegalArgumentException for an unsupported type, is added to
            // cause as suppressed, so the original stays the primary error.
            if (cause != null) {
                try {
                    closeFinally(resource, null)
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
                return
            }
            // The checks run in order, so a resource that is both AutoCloseable and one of the
            // later types is closed through close().
            when (resource) {
                is AutoCloseable -> resource.close()
                is ExecutorService -> {
                    // The common pool is shared by the whole process and is not affected by
                    // shutdown, so it is left running.
                    if (resource !== ForkJoinPool.commonPool()) {
                        var terminated = resource.isTerminated
                        if (!terminated) {
                            // shutdown stops new tasks but lets queued ones finish. The loop then
                            // waits in one-day slices until termination, so this call can block
                            // for as long as the tasks run.
                            resource.shutdown()
                            var interrupted = false
                            while (!terminated) {
                                try {
                                    terminated = resource.awaitTermination(1L, TimeUnit.DAYS)
                                } catch (e: InterruptedException) {
                                    // The first interrupt escalates to shutdownNow, which
                                    // interrupts the running tasks. Later interrupts are absorbed,
                                    // and waiting continues until the executor actually
                                    // terminates.
                                    if (!interrupted) {
                                        resource.shutdownNow()
                                        interrupted = true
                                    }
                                }
                            }
                            // The swallowed interrupt is restored on the current thread before
                            // returning, so callers further up the stack still see it.
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                        }
                    }
                }
                is TypedArray -> resource.recycle()
                is MediaMetadataRetriever -> resource.release()
                else -> throw IllegalArgumentException()
            }
        }

        // Builds the exception text for a ratio outside the open interval, with the given value at
        // the end. For example, value 1.0 ends the message with "value: 1.0".
        @JvmStatic
        fun ratioErrorMessage(value: Float): String =
            "Ratio must be in range (0.0, 1.0). Use SplitType.expandContainers() instead of 0 or 1. value: $value"

        // Returns exactly two combinations, each pairing a PRIV stream at privSize with a
        // still-capture stream at jpegSize: first JPEG, then JPEG_R. Each combination gets its own
        // newly created PRIV config.
        @JvmStatic
        fun jpegSurfaceCombinations(privSize: SurfaceConfig.ConfigSize, jpegSize: SurfaceConfig.ConfigSize): ArrayList<SurfaceCombination> {
            val list = ArrayList<SurfaceCombination>()
            val priv = SurfaceConfig.ConfigType.PRIV
            list.add(SurfaceCombination(SurfaceConfig.create(priv, privSize), SurfaceConfig.create(SurfaceConfig.ConfigType.JPEG, jpegSize)))
            list.add(SurfaceCombination(SurfaceConfig.create(priv, privSize), SurfaceConfig.create(SurfaceConfig.ConfigType.JPEG_R, jpegSize)))
            return list
        }

        // Forwards the descriptor to the reflection internals and returns their nullable name
        // unchanged, so callers must handle null.
        @JvmStatic
        fun specialJvmName(callableMemberDescriptor: CallableMemberDescriptor): String? =
            SpecialBuiltinMembers.getJvmMethodNameIfSpecial(callableMemberDescriptor)

        // Extension form of the same lookup; it returns the library's result, which may be null.
        @JvmStatic
        fun CallableMemberDescriptor.specialBuiltinOverride(): CallableMemberDescriptor? =
            SpecialBuiltinMembers.getOverriddenBuiltinWithDifferentJvmName(this)

        // Returns the special built-in member this descriptor overrides as the library reports it,
        // or null.
        @JvmStatic
        fun CallableMemberDescriptor.specialOverride(): CallableMemberDescriptor? =
            SpecialBuiltinMembers.getOverriddenSpecialBuiltin(this)

        // Forwards the class and the special member to the library check and returns its answer
        // unchanged.
        @JvmStatic
        fun ClassDescriptor.hasSuperClassOverriding(specialCallableDescriptor: CallableMemberDescriptor): Boolean =
            SpecialBuiltinMembers.hasRealKotlinSuperClassWithOverrideOf(this, specialCallableDescriptor)

        // The casts only retype values for the library call: serializers are the type arguments'
        // serializers in order, and the lambda supplies the array element classifier on request.
        // The lambda's result must be a KClassifier or null, or the cast throws
        // ClassCastException. A null result means no serializer was found.
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun KClass<*>.builtinSerializer(
            serializers: ArrayList<KSerializer<*>>,
            elementClassifierIfArray: () -> Any?,
        ): KSerializer<*>? =
            (this as KClass<Any>).parametrizedSerializerOrNull(serializers as List<KSerializer<Any?>>) {
                elementClassifierIfArray() as kotlin.reflect.KClassifier?
            }

        // Resolves the type through the module's registrations. Unlike the OrNull lookups, it
        // throws SerializationException when no serializer matches.
        @JvmStatic
        fun SerializersModule.serializerFor(type: KType): KSerializer<*> = serializer(type)

        // Returns null instead of throwing when the class has no serializer.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        fun KClass<*>.builtinSerializerOrNull(): KSerializer<*>? =
            (this as KClass<Any>).serializerOrNull()

        // With throwOnMissing false, a missing type-argument serializer yields a null list instead
        // of an exception.
        @JvmStatic
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        fun SerializersModule.serializersFor(typeArguments: List<KType>, throwOnMissing: Boolean): List<KSerializer<Any?>>? =
            serializersForParameters(typeArguments, throwOnMissing)

        // The blur panel's pieces under the names the first commit's ToggleGroupContent (mode 2) calls.
        @JvmStatic
        fun toggle(checked: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
            composeIn(composer) { AutoLabelButton(checked) { onClick() } }

        // Forwards every argument unchanged, including the composer and the change bits.
        @JvmStatic
        fun modeButton(item: Enum<*>, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
            app.ui.util.UiHelpers.modeButton(item, selected, onClick, composer, changed)

        // Forwards every argument unchanged to the helper, including the compare callback, the
        // composer and the change bits.
        @JvmStatic
        fun label(modifier: Modifier, onCompare: Function1<*, *>, composer: Composer, changed: Int) =
            app.ui.util.UiHelpers.label(modifier, onCompare, composer, changed)
    }
}
