/*
 * Lays out the editor screen as a full-size scaffold holding a top bar, a bottom bar body and a
 * content area, and fills that area with the image preview. showBottomBar reads the image pair
 * from its holder and passes it into showSettingsItem. That function overlays a progress spinner
 * and shows either a before/after comparison, when a second image exists, or a single preview.
 * Compare start and end are sent back through onIntent. closeResource is a standalone helper that
 * closes a resource without losing an error already being handled.
 */
package app.bottombar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import bottombar.BottomBarType
import com.google.android.gms.internal.measurement.VisibilityBox
import compare.BeforeAfterImage
import compare.bindIntent
import holder.ImageHolder
import app.ui.misc.ObjectHolder
import model.CompareStyle
import preview.PreviewImage
import resource.CloseableResource
import app.tools.Tool
import tool.ToolState
import topbar.EditorTopBar

object BottomBarUi {
    const val zeroOffset = 0

    /**
     * Both the top bar and the bottom bar body receive the same bottomBarType, so they switch
     * together on one recomposition.
     */
    @Composable
    @JvmStatic
    fun showBottomBar(
        showLabels: Boolean,
        enabled: Boolean,
        visible: Boolean,
        tools: ObjectHolder<List<Tool>>,
        toolsState: ObjectHolder<Map<Tool, ToolState>>,
        uiModel: CompareStyle?,
        isBottomBarExpanded: Boolean,
        beforeAfterState: ObjectHolder<Pair<ImageBitmap, ImageBitmap?>>,
        bottomBarType: BottomBarType,
        onIntent: (Any?) -> Unit
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { EditorTopBar(bottomBarType, onIntent, showLabels) },
            bottomBar = {
                BottomBarContent(bottomBarType, toolsState, onIntent, isBottomBarExpanded, tools, visible)
            },
        ) { innerPadding ->
            val images = beforeAfterState.value
            // The first image is always present; a null second image selects the single preview in
            // showSettingsItem.
            showSettingsItem(innerPadding, showLabels, images.first, images.second, uiModel, enabled, onIntent)
        }
    }

    /**
     * `visible` is the scaffold's inner padding, so the content stays clear of both bars.
     * `enabled` only controls the spinner. `isBottomBarExpanded` is passed to the comparison as
     * its enabled flag.
     */
    @Composable
    @JvmStatic
    fun showSettingsItem(
        visible: PaddingValues,
        enabled: Boolean,
        text: ImageBitmap,
        subtext: ImageBitmap?,
        uiModel: CompareStyle?,
        isBottomBarExpanded: Boolean,
        onIntent: (Any?) -> Unit
    ) {
        Box(modifier = Modifier.fillMaxSize().padding(visible)) {
            // The spinner sits 18dp below the top edge, centred, and is shown according to
            // `enabled`.
            VisibilityBox(
                modifier = Modifier.padding(top = 18.dp).align(Alignment.TopCenter),
                visible = enabled,
            ) {
                CircularProgressIndicator()
            }
            Box(modifier = Modifier.fillMaxSize()) {
                // With a second image the before/after comparison is shown, otherwise only the first image.
                if (subtext != null) {
                    // bindIntent pairs onIntent with the start and end compare intents, so
                    // gestures on the comparison reach the same intent handler as the bars.
                    BeforeAfterImage(
                        modifier = Modifier.fillMaxSize(),
                        beforeImage = ImageHolder(text),
                        afterImage = ImageHolder(subtext),
                        style = uiModel,
                        enabled = isBottomBarExpanded,
                        onCompareStart = bindIntent(onIntent, CompareStartIntent),
                        onCompareEnd = bindIntent(onIntent, CompareEndIntent),
                    )
                } else {
                    // With no second image there is nothing to compare, so the first image is
                    // centred at its own size rather than filling the box.
                    PreviewImage(
                        modifier = Modifier.align(Alignment.Center),
                        image = ImageHolder(text),
                    )
                }
            }
        }
    }

    /** Closes [resource]; a failure while closing is attached to [err] when one is already pending. */
    @JvmStatic
    fun closeResource(resource: CloseableResource?, err: Throwable?) {
        // A null resource is a no-op whatever `err` is.
        if (resource != null) {
            if (err == null) {
                // With no pending error, an exception from close propagates to the caller as the
                // primary failure.
                resource.close()
            } else {
                // With a pending error, a close failure is attached to `err` as suppressed rather
                // than thrown. For example, an IOException while writing followed by a failing
                // close leaves the IOException primary, with the close error listed under it.
                try {
                    resource.close()
                } catch (e: Throwable) {
                    err.addSuppressed(e)
                }
            }
        }
    }
}
