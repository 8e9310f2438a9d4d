package galleryui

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
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation4.NavDestinationSender
import app.support.composeIn
import coil.compose.AsyncImage
import common.ImmutableHolder
import tap.photo.boost.restoration.R

/** The merged nav renderer's gallery screens (the batch gallery, the avatar gallery) and its route opening. */
object GalleryScreens {
    /** Opens [route] through the app's navigator. */
    @JvmStatic
    fun openRoute(navigator: NavDestinationSender, route: String) = navigator.navigate(route)

    /** The batch gallery: the first commit's screen (LiveDataHelpers.ImageToolbar), the shown page's [preview] in its holder. */
    @JvmStatic
    fun BatchScreen(
        images: List<*>, currentIndex: Int, preview: ImmutableHolder<Any?>?, processing: Boolean, selectedIds: Set<*>, locked: Boolean,
        onProcess: Function0<*>, onSave: Function0<*>, onPageChanged: Function1<*, *>, onToggle: Function1<*, *>, composer: Composer, changed: Int,
    ) = app.livedata.LiveDataHelpers.ImageToolbar(
        images, currentIndex, preview?.let { app.state3.ResultBox(it.value) }, processing, selectedIds, locked,
        onProcess, onSave, onPageChanged, onToggle, composer, changed,
    )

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
    internal fun ScreenColumn(title: String, icon: androidx.compose.ui.graphics.vector.ImageVector, onBack: () -> Unit, content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit) {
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
