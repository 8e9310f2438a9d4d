package app.livedata

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.collection.GalleryPageContent
import app.collection.ThumbnailItemContent
import app.collection.ToolbarContent
import app.state3.ResultBox
import app.support.composeIn
import common.ImmutableHolder
import galleryui.GalleryScreens
import tap.photo.boost.restoration.R

/** The batch gallery's screen, under the name its restart block (the first commit's ToolbarContent) calls. */
object LiveDataHelpers {
    /**
     * The batch gallery: the results [items] in a pager (the shown page [index] from [result], the others from their
     * uri, the watermark while [enabled], i.e. locked), under it the first commit's thumbnail strip
     * (ThumbnailItemContent: a tap shows that page, its remove button hands the position to [onAction]), the page's
     * saved mark ([selection]) and Save ([onSecond], off while [flag], processing); back is [onFirst]; a page shown
     * is handed to [onChange].
     */
    @JvmStatic
    fun ImageToolbar(
        items: List<*>, index: Int, result: ResultBox?, flag: Boolean, selection: Set<*>, enabled: Boolean,
        onFirst: Function0<*>, onSecond: Function0<*>, onChange: Function1<*, *>, onAction: Function1<*, *>,
        composer: Composer, changed: Int,
    ) {
        composer.startRestartGroup(-1540981726)
        composeIn(composer) {
            @Suppress("UNCHECKED_CAST")
            val pageChanged = onChange as (Any?) -> Any?
            GalleryScreens.ScreenColumn(stringResource(R.string.pack_results_title), Icons.Filled.ArrowBack, onBack = { onFirst.invoke() }) {
                val pagerState = rememberPagerState(initialPage = index) { items.size }
                LaunchedEffect(pagerState.currentPage) { pageChanged(pagerState.currentPage) }
                val pageContent = GalleryPageContent(items.map { it as Uri? }, index, result?.let { ImmutableHolder(it.value) }, enabled)
                val description = stringResource(R.string.ai_image_result)
                HorizontalPager(pagerState, Modifier.fillMaxWidth().weight(1f).semantics { contentDescription = description }) { page ->
                    pageContent(this, page, currentComposer, 0)
                }
                Text("${index + 1} / ${items.size}", color = Color.White)
                val thumbnails = ThumbnailItemContent(items, index, rememberCoroutineScope(), pagerState, onAction)
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(items.size) { position -> thumbnails.invoke(this, position, currentComposer, 0) }
                }
                if (index in selection) Text(stringResource(R.string.ai_image_saved), color = Color.White)
                Button(onClick = { onSecond.invoke() }, enabled = !flag, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.ai_image_save)) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        composer.endRestartGroup()?.updateScope(
            ToolbarContent(items, index, result, flag, selection, enabled, onFirst, onSecond, onChange, onAction, changed)
                as (Composer, Int) -> Unit
        )
    }
}
