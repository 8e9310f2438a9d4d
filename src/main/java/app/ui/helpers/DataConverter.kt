package app.ui.helpers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.state3.ResultBox
import app.support.composeIn
import ui.model.PresetUiModel

/** The presets' lists under the names the lowered screens call. */
object DataConverter {
    /** The presets of [presets] (a list), each by its name and model; a tap hands the preset to [onPresetClick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PresetList(presets: ResultBox, onPresetClick: Function1<*, *>, composer: Composer, changed: Int) = composeIn(composer) {
        LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 16.dp)) {
            items(presets.value as List<PresetUiModel>, key = { it.id }) { preset ->
                Column(
                    Modifier.fillMaxWidth().background(Color(0xFF3A3F58), RoundedCornerShape(8.dp))
                        .clickable { (onPresetClick as (PresetUiModel) -> Unit).invoke(preset) }.padding(16.dp),
                ) {
                    Text(preset.name, color = Color.White, fontWeight = FontWeight.Bold)
                    preset.model?.let { Text(it, color = Color.LightGray, fontSize = 12.sp) }
                }
            }
        }
    }
}
