package galleryui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.collection.GalleryPageContent
import app.navigation3.NavigationChannel
import app.support.composeIn
import coil.compose.AsyncImage
import common.ImmutableHolder
import tap.photo.boost.restoration.R

/** The merged nav renderer's gallery screens (the batch gallery, the avatar gallery) and its route opening. */
object GalleryScreens {
    /** Opens [route] through the app's navigator. */
    @JvmStatic
    fun openRoute(navigator: NavigationChannel, route: String) = navigator.navigate(route) { _: Any? -> }

    /**
     * The batch gallery: the results in a pager (the shown page's [preview], the others from their uri,
     * the watermark while [locked]), the page's remove button ([onToggle]), its saved mark ([selectedIds]) and Save;
     * back is [onProcess] (the gallery leaves once every result is saved).
     */
    @JvmStatic
    fun BatchScreen(
        images: List<*>, currentIndex: Int, preview: ImmutableHolder<Any?>?, processing: Boolean, selectedIds: Set<*>, locked: Boolean,
        onProcess: Function0<*>, onSave: Function0<*>, onPageChanged: Function1<*, *>, onToggle: Function1<*, *>, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        @Suppress("UNCHECKED_CAST")
        val pageChanged = onPageChanged as (Any?) -> Any?
        @Suppress("UNCHECKED_CAST")
        val toggle = onToggle as (Any?) -> Any?
        ScreenColumn(stringResource(R.string.pack_results_title), Icons.Filled.ArrowBack, onBack = { onProcess.invoke() }) {
            val pagerState = rememberPagerState(initialPage = currentIndex) { images.size }
            LaunchedEffect(pagerState.currentPage) { pageChanged(pagerState.currentPage) }
            val pageContent = GalleryPageContent(images.map { it as Uri? }, currentIndex, preview, locked)
            val description = stringResource(R.string.ai_image_result)
            HorizontalPager(pagerState, Modifier.fillMaxWidth().weight(1f).semantics { contentDescription = description }) { page ->
                pageContent(this, page, currentComposer, 0)
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${currentIndex + 1} / ${images.size}", color = Color.White)
                IconButton(onClick = { toggle(currentIndex) }) { Icon(Icons.Filled.Close, null, tint = Color.White) }
            }
            if (currentIndex in selectedIds) Text(stringResource(R.string.ai_image_saved), color = Color.White)
            Button(onClick = { onSave.invoke() }, enabled = !processing, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.ai_image_save)) }
        }
    }

    /**
     * The pack's upload: the user's kept photos for the avatar pack, each with its remove button; Upload photo
     * ([onShowLeave]: the photo-source sheet) while fewer than three, Continue, and back.
     */
    @JvmStatic
    fun AvatarGallery(images: List<*>, onBack: Function0<*>, onShowLeave: Function0<*>, onRemove: Function1<*, *>, onContinue: Function0<*>,
                      composer: Composer, changed: Int) = composeIn(composer) {
        @Suppress("UNCHECKED_CAST")
        val remove = onRemove as (Any?) -> Any?
        ScreenColumn(stringResource(R.string.pack_user_photo), Icons.Filled.ArrowBack, onBack = { onBack.invoke() }) {
            Text(stringResource(R.string.pack_upload_message), color = Color.LightGray)
            LazyVerticalGrid(GridCells.Fixed(3), Modifier.fillMaxWidth().weight(1f)) {
                itemsIndexed(images) { _, image ->
                    Box(Modifier.padding(4.dp).aspectRatio(1f)) {
                        AsyncImage(image, null, Modifier.fillMaxSize())
                        IconButton(onClick = { remove(image) }, modifier = Modifier.align(Alignment.TopEnd)) { Icon(Icons.Filled.Close, null, tint = Color.White) }
                    }
                }
            }
            if (images.size < 3) {
                Button(onClick = { onShowLeave.invoke() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.pack_upload_button)) }
            }
            Button(onClick = { onContinue.invoke() }, enabled = images.isNotEmpty(), modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.pack_continue)) }
        }
    }

    @Composable
    private fun ScreenColumn(title: String, icon: androidx.compose.ui.graphics.vector.ImageVector, onBack: () -> Unit, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
        Column(
            Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(icon, null, tint = Color.White) }
                Text(title, color = Color.White)
            }
            content()
        }
    }
}
