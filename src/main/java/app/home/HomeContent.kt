package app.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.model.HomeSectionEntity
import app.content.model.PresetThemeEntity
import home.HomeTab
import home.HomeTabType
import home.HomeTool
import home.HomeToolType
import home.sections.HomeSectionWithThemesAndPresets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tap.photo.boost.restoration.R

/**
 * The home screen: the tool cards, the row of the device's newest photos and the sections of the
 * main content document (each with its themes and their presets), over a bottom bar of tabs; the
 * Me tab shows [meContent] instead.
 * [sections] is null until the stored content has been read.
 */
@Composable
fun HomeContent(
    tabs: List<HomeTab>,
    selectedTab: HomeTabType,
    tools: List<HomeTool>,
    sections: List<HomeSectionWithThemesAndPresets>?,
    galleryImages: List<Uri>,
    onTabClick: (HomeTabType) -> Unit,
    onToolClick: (HomeToolType) -> Unit,
    onSectionClick: (HomeSectionEntity) -> Unit,
    onThemeClick: (HomeSectionEntity, PresetThemeEntity) -> Unit,
    onGalleryImageClick: (Uri) -> Unit,
    meContent: @Composable (Modifier) -> Unit = {},
    onSettingsClick: () -> Unit = {},
    selectionActions: (@Composable () -> Unit)? = null,
    aiContent: @Composable (HomeTabType, Modifier) -> Unit = { _, _ -> },
    banner: (@Composable () -> Unit)? = null,
) {
    Scaffold(
        bottomBar = {
            if (selectionActions != null) return@Scaffold selectionActions()
            NavigationBar {
                tabs.forEach { tab ->
                    NavigationBarItem(
                        selected = tab.type == selectedTab,
                        onClick = { onTabClick(tab.type) },
                        icon = {},
                        label = { Text(stringResource(tab.titleRes)) },
                    )
                }
            }
        },
    ) { padding ->
        if (selectedTab == HomeTabType.ME) {
            meContent(Modifier.padding(padding))
            return@Scaffold
        }
        if (selectedTab == HomeTabType.AI_IMAGE || selectedTab == HomeTabType.AI_VIDEO) {
            aiContent(selectedTab, Modifier.padding(padding))
            return@Scaffold
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(R.string.home_tab_title_home), style = MaterialTheme.typography.headlineSmall,
                        modifier = Modifier.weight(1f),
                    )
                    // The settings entry (the home screen's settings icon).
                    TextButton(onClick = onSettingsClick) { Text(stringResource(R.string.settings_title)) }
                }
            }
            // The running-job banner, above the tool cards.
            if (banner != null) item { banner() }
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(tools) { tool ->
                        Card(modifier = Modifier.clickable { onToolClick(tool.type) }) {
                            Text(stringResource(tool.textRes), modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp))
                        }
                    }
                }
            }
            item {
                Text(stringResource(R.string.home_gallery_title), style = MaterialTheme.typography.titleMedium)
                if (galleryImages.isEmpty()) {
                    Text(stringResource(R.string.home_gallery_empty), style = MaterialTheme.typography.bodySmall)
                } else {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
                        items(galleryImages) { uri -> GalleryThumbnail(uri, onClick = { onGalleryImageClick(uri) }) }
                    }
                }
            }
            items(sections.orEmpty()) { item ->
                Column(modifier = Modifier.fillMaxWidth().clickable { onSectionClick(item.section) }) {
                    // A section of several themes has no title of its own: each theme shows its title.
                    item.section.title?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
                    item.themes.forEach { theme ->
                        Text(
                            theme.theme.title.orEmpty(), style = MaterialTheme.typography.labelLarge,
                            modifier = Modifier.padding(top = 4.dp).clickable { onThemeClick(item.section, theme.theme) },
                        )
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            items(theme.presets) { preset ->
                                Box(
                                    modifier = Modifier.size(96.dp).background(Color(0xFF3A3F58), RoundedCornerShape(8.dp)),
                                    contentAlignment = Alignment.BottomStart,
                                ) {
                                    Text(preset.name, color = Color.White, modifier = Modifier.padding(6.dp))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** A photo of the device gallery, decoded small off the main thread; a grey square until then. */
@Composable
internal fun GalleryThumbnail(uri: Uri, onClick: (() -> Unit)?) {
    val context = LocalContext.current
    val bitmap by produceState<Bitmap?>(null, uri) {
        value = withContext(Dispatchers.IO) {
            runCatching {
                val options = BitmapFactory.Options().apply { inSampleSize = 4 }
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            }.getOrNull()
        }
    }
    val modifier = Modifier.size(96.dp).let { if (onClick != null) it.clickable(onClick = onClick) else it }
    val image = bitmap
    if (image != null) {
        Image(image.asImageBitmap(), contentDescription = null, contentScale = ContentScale.Crop, modifier = modifier)
    } else {
        Box(modifier.background(Color.Gray))
    }
}
