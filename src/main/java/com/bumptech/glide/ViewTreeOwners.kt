package com.bumptech.glide

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.actions.ComposableHolder
import app.actions.CropScreenContent
import app.actions.PageListContent
import app.actions.SlotContentLambda
import app.editor.composable
import app.support.composeIn
import app.ui.misc.ObjectHolder
import app.ui.misc.ValueHolder
import cropimage.CropAspectRatio
import cropimage.CropShape
import cropimage.CropStyle
import tap.photo.boost.restoration.R

/**
 * The view tree's saved-state registry owner (androidx savedstate's ViewTreeSavedStateRegistryOwner), and app
 * composables the tree calls under this shrunk name (an R8-merged holder): the crop screen, its aspect-ratio
 * row and a ratio chip. Lowered callers pass the composer and their flags; DestinationScreen (kind 0) calls the
 * screen as a composable.
 */
object c_2 {
    @JvmStatic
    fun w(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()

    @JvmStatic
    fun F(view: View, owner: SavedStateRegistryOwner) = view.setViewTreeSavedStateRegistryOwner(owner)

    /**
     * Shows each of [messages] as a short message: a string resource id, a text, or (anything else)
     * [fallbackRes].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun k(messages: kotlinx.coroutines.flow.Flow<*>, fallbackRes: Int) {
        val context = androidx.compose.ui.platform.LocalContext.current
        androidx.compose.runtime.LaunchedEffect(messages) {
            messages.collect { message ->
                val text = when (message) {
                    is Int -> context.getString(message)
                    is String -> message
                    else -> context.getString(fallbackRes)
                }
                android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** System back runs [onBack] while the screen is shown. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun e(enabled: Boolean = true, onBack: () -> Any?) = androidx.activity.compose.BackHandler(enabled) { onBack() }

    /**
     * The crop screen: the bar (close, the title, apply: SlotContentLambda's ActionButtonRow and the
     * tree's title) over CropScreenContent (the picture with the crop frame once [image] is loaded,
     * and the row of [aspectRatios]). Apply asks for the crop ([onApply]); once [cropRequested] is set
     * the frame goes to [onCropped].
     */
    @Composable
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(
        image: ObjectHolder<ImageBitmap>?,
        aspectRatios: ObjectHolder<List<CropAspectRatio>>,
        aspectRatio: CropAspectRatio,
        style: CropStyle,
        shape: CropShape,
        cropRequested: Boolean,
        listState: LazyListState,
        onAspectRatioSelected: (CropAspectRatio) -> Unit,
        onBack: () -> Unit,
        onApply: () -> Unit,
        onCropped: (Rect) -> Unit,
    ) {
        Scaffold(
            containerColor = Color.Black,
            topBar = {
                Box(contentAlignment = Alignment.Center) {
                    composable(SlotContentLambda(onBack, onApply, 0))()
                    composable(ComposableHolder.composable)()
                }
            },
        ) { padding: PaddingValues ->
            CropScreenContent(
                aspectRatios, aspectRatio, listState, onAspectRatioSelected as kotlin.jvm.functions.Function1<Any?, Any?>,
                image, shape, style, cropRequested, onCropped as kotlin.jvm.functions.Function1<Any?, Any?>,
            ).invoke(padding, currentComposer, 0)
        }
    }

    /** The row of aspect ratios ([cropInfo] holds them), [aspectRatio] selected; a tap scrolls to it and selects it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(cropInfo: ValueHolder, aspectRatio: CropAspectRatio, listState: LazyListState, onSelect: kotlin.jvm.functions.Function1<Any?, Any?>, composer: Composer, changed: Int) =
        composeIn(composer) {
            val ratios = cropInfo.value as List<CropAspectRatio>
            val scope = rememberCoroutineScope()
            LazyRow(
                Modifier.fillMaxWidth().padding(vertical = 16.dp), state = listState,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(ratios.size, itemContent = PageListContent(ratios, aspectRatio, listState, scope, onSelect as Function1<Any?, Any?>) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }

    /** One aspect ratio: its label (Free for the free frame), marked when [isSelected]; a tap runs [onClick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(modifier: Modifier?, item: CropAspectRatio, isSelected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        composeIn(composer) {
            FilterChip(
                isSelected, { onClick() }, { Text(item.label ?: stringResource(R.string.crop_ratio_free)) },
                modifier ?: Modifier,
            )
        }

    /** Hands [value] under [key] to the screen below ([results]' controller's previous back-stack entry) as its result. */
    @JvmStatic
    fun b0(results: results.PreviousEntryResults, key: String, value: Any?) {
        results.controller.previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /** The session-recording consent's answer: CLICKED_YES carries whether the user approved recording. */
    @JvmStatic
    fun b0(viewModel: app.consent.SessionRecordConsentViewModel, key: String, value: Any?) {
        viewModel.onConsentDecision(key == "CLICKED_YES" && value == true)
    }
}

