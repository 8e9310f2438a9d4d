package screentracking

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

@Composable
internal fun PresetsContent(
    themes: List<preset.PresetCategoryModel>, selectedIndex: Int, presets: List<ui.model.PresetUiModel>, statuses: Map<*, *>, favorites: Set<*>,
    onPresetClick: (Any?) -> Any?,
) {
    Column(Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            itemsIndexed(themes) { index, theme ->
                Text(theme.title, color = if (index == selectedIndex) Color.White else Color.Gray, fontSize = 16.sp)
            }
        }
        LazyVerticalGrid(GridCells.Fixed(2), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(presets) { preset ->
                Column(Modifier.fillMaxWidth().clickable { onPresetClick(preset) }) {
                    Box(Modifier.fillMaxWidth().aspectRatio(0.75f)) {
                        AsyncImage(preset.imageUrl, preset.title, Modifier.fillMaxSize())
                        if (preset.id in favorites) Text("♥", color = Color.White, modifier = Modifier.align(Alignment.TopEnd).padding(6.dp))
                    }
                    Text(preset.title, color = Color.White, fontSize = 14.sp)
                    statuses[preset.id]?.let { Text(it.toString(), color = Color.Gray, fontSize = 12.sp) }
                }
            }
        }
    }
}
