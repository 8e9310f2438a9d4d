package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.composeIn

/** A screen's top bar (the presets screens' PresetScreenContent kinds 0 and 4): a back control and [title] in [color], on a light ground. */
fun ScreenTopBar(title: String, color: Color, onBack: Function0<Unit>, composer: Composer, changed: Int) = composeIn(composer) {
    Row(Modifier.fillMaxWidth().background(Color.White).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("←", color = color, fontSize = 22.sp, modifier = Modifier.clickable(onClick = onBack).padding(12.dp))
        Text(title, color = color, fontSize = 20.sp)
    }
}
