/*
 * Lays out the home screen body as a full-size LazyColumn built by HomeListContent, plus a
 * bottom-aligned loader passed to C1_2.b together with the loading flag. The player status decides
 * both that flag and how much space the list leaves at its bottom, so the two stay in step.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.misc.ValueHolder
import app.player.PlayerState
import app.player.PlayerStatus
import com.google.android.gms.internal.measurement.C1_2

class LoadingContentItem(
    val state: PlayerState,
    val expanded: Boolean,
    val showDivider: Boolean,
    val onEvent: (Any) -> Unit,
    val iconPainter: ValueHolder,
    val labelRes: Int,
    val enabled: Boolean,
    val listItems: List<Any>,
    val listColors: ValueHolder,
    val actionItems: List<Any>,
    val actionColors: ValueHolder,
    val loaderText: String?,
    val loaderStyle: ValueHolder,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val status = state.status
        // FORCE_COMPLETING counts as loading just like LOADING; every other status clears the
        // flag.
        val isLoading = status == PlayerStatus.LOADING || status == PlayerStatus.FORCE_COMPLETING
        // Space kept free below the list for the loader while it is shown
        val loaderHeight = if (isLoading) 96f else 0f
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Remembered on every list input but not on state, loaderText or loaderStyle, so
            // status changes alter only padding and the loader.
            val content = remember(
                expanded,
                showDivider,
                onEvent,
                iconPainter,
                labelRes,
                enabled,
                listItems,
                listColors,
                actionItems,
                actionColors,
            ) {
                HomeListContent(
                    listColors,
                    expanded,
                    showDivider,
                    onEvent,
                    labelRes,
                    iconPainter,
                    enabled,
                    listItems,
                    actionItems,
                    actionColors,
                )
            }
            // Bottom padding is 16 dp plus the loader height: 112 dp while loading, 16 dp
            // otherwise, so the last items can scroll clear of the loader.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = (16 + loaderHeight).dp),
                content = content,
            )
            C1_2.b(
                Modifier.align(Alignment.BottomCenter),
                isLoading,
            ) {
                // The loader gets the same 96 dp height and onEvent handler as the list.
                FadeTextItem(loaderHeight, loaderText, state, onEvent, loaderStyle)(this)
            }
        }
    }
}
