/*
 * Builds a modal bottom sheet from three parts that share one state: a saveable BottomSheetState,
 * a scrim drawn over the background, and a sheet surface whose dragging, nested scrolling and
 * anchors all read the same anchorState. The state from rememberSheetState is handed to
 * ModalSheetLayout. The layout reads the state's target and current values to decide whether the
 * scrim reacts to taps and whether dragging is allowed. On dismiss it calls hide() from a
 * coroutine.
 */
package app.compose.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

object PurchaseBoostComponents {
    val smallSize = 56.dp
    val mediumSize = 125.dp
    /**
     * Upper bound on the sheet's width. On an 800dp-wide window the sheet is 640dp and centered;
     * on a 360dp window it fills all 360dp.
     */
    val maxWidth = 640.dp

    /**
     * Lays out [backgroundContent] with a scrim over it and the draggable sheet surface holding [content].
     */
    @Composable
    fun ModalSheetLayout(
        content: @Composable ColumnScope.() -> Unit,
        modifier: Modifier,
        sheetState: BottomSheetState,
        sheetGesturesEnabled: Boolean,
        shape: Shape,
        elevation: Dp,
        containerColor: Color,
        contentColor: Color,
        scrimColor: Color,
        backgroundContent: @Composable () -> Unit,
    ) {
        // This scope is tied to the composition, so a hide() launched from the scrim or from the
        // dismiss action is cancelled if the layout leaves composition.
        val scope = rememberCoroutineScope()
        Box(modifier) {
            Box(Modifier.fillMaxSize()) {
                backgroundContent()
                // Scrim visibility follows targetValue rather than currentValue. The scrim
                // therefore starts fading and stops taking taps as soon as a hide begins, not when
                // the sheet finishes moving.
                SheetScrim(
                    color = scrimColor,
                    onDismissRequest = { scope.launch { sheetState.hide() } },
                    visible = sheetState.anchorState.targetValue != BottomSheetValue.Hidden,
                )
            }
            val anchorState = sheetState.anchorState
            // widthIn(max) placed before fillMaxWidth makes the surface fill the width only up to
            // maxWidth, and TopCenter centers it. Anchors come from sheetState.calculateAnchors
            // using the measured sheet size and constraints. Dragging is allowed only when
            // gestures are enabled and the sheet is not currently Hidden.
            SheetSurface(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .widthIn(max = maxWidth)
                    .fillMaxWidth()
                    .then(
                        if (sheetGesturesEnabled) {
                            // Remembered per anchorState, so the connection is rebuilt only when
                            // the state object changes; it routes nested scroll events through
                            // that state.
                            Modifier.nestedScroll(remember(anchorState) { SheetNestedScrollConnection(anchorState) })
                        } else {
                            Modifier
                        }
                    )
                    .then(
                        SheetAnchorsElement(anchorState) { sheetSize, constraints ->
                            sheetState.calculateAnchors(sheetSize, constraints)
                        }
                    )
                    .sheetDraggable(
                        state = sheetState.anchorState,
                        orientation = Orientation.Vertical,
                        enabled = sheetGesturesEnabled &&
                                sheetState.anchorState.currentValue != BottomSheetValue.Hidden,
                    )
                    .then(
                        if (sheetGesturesEnabled) {
                            // The accessibility dismiss action exists only when gestures are
                            // enabled. It launches hide() and returns true to mark the action as
                            // handled.
                            Modifier.semantics {
                                dismiss {
                                    scope.launch { sheetState.hide() }
                                    true
                                }
                            }
                        } else {
                            Modifier
                        }
                    ),
                shape = shape,
                color = containerColor,
                contentColor = contentColor,
                shadowElevation = elevation,
            ) {
                // The Column is what gives content its ColumnScope receiver.
                Column { content() }
            }
        }
    }

    /**
     * Fills the screen with [color]; while [visible], a tap on it calls [onDismissRequest].
     * Nothing is drawn when [color] is unspecified.
     */
    @Composable
    fun SheetScrim(color: Color, onDismissRequest: () -> Unit, visible: Boolean) {
        // With an unspecified color the scrim composes nothing, so it neither draws nor intercepts
        // taps.
        if (color != Color.Unspecified) {
            // Alpha tweens between 0 and 1 when visible flips, so the scrim fades rather than
            // popping. The Canvas stays in place even at alpha 0.
            val alpha by animateFloatAsState(if (visible) 1f else 0f, animationSpec = TweenSpec())
            val closeSheet = getSheetString(2)
            // Tap and click handling exist only while visible, so once hiding starts, taps fall
            // through to the background content.
            val dismissSheet = if (visible) {
                Modifier
                    .pointerInput(onDismissRequest) { detectTapGestures { onDismissRequest() } }
                    .semantics(mergeDescendants = true) {
                        // Accessibility gets the same dismiss path as a click carrying this
                        // description; returning true marks the click as handled.
                        contentDescription = closeSheet
                        onClick {
                            onDismissRequest()
                            true
                        }
                    }
            } else {
                Modifier
            }
            // Covers the whole parent and draws a single rect with the animated alpha.
            Canvas(Modifier.fillMaxSize().then(dismissSheet)) {
                drawRect(color = color, alpha = alpha)
            }
        }
    }

    /**
     * Creates the BottomSheetState that ModalSheetLayout reads. It survives recreation by saving
     * only its current anchor value.
     */
    @Composable
    fun rememberSheetState(
        initialValue: BottomSheetValue = BottomSheetValue.Hidden,
        animationSpec: AnimationSpec<Float> = SheetAnimationDefaults.animationSpec,
        confirmValueChange: (BottomSheetValue) -> Boolean = { true },
        skipHiddenState: Boolean = false,
    ): BottomSheetState {
        val density = LocalDensity.current
        // key(initialValue) throws away the remembered state when initialValue changes. The
        // rememberSaveable inputs do the same when the spec, the confirm callback, the hidden-skip
        // flag or the density changes.
        return key(initialValue) {
            // Only currentValue is saved. On restore, the state is rebuilt at that saved value
            // with the current density and settings, so a sheet that was not Hidden comes back
            // where it was instead of at initialValue.
            rememberSaveable(
                initialValue,
                animationSpec,
                skipHiddenState,
                confirmValueChange,
                density,
                saver = Saver(
                    save = { it.anchorState.currentValue },
                    restore = { savedValue ->
                        BottomSheetState(savedValue, density, animationSpec, confirmValueChange, skipHiddenState)
                    },
                ),
            ) {
                // Used when nothing was saved, so the state starts at initialValue.
                BottomSheetState(initialValue, density, animationSpec, confirmValueChange, skipHiddenState)
            }
        }
    }
}
