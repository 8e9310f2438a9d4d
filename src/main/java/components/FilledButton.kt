package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import sizing.WidthPercent

/** A filled button at most [width] of the screen wide, with its text. */
@Composable
fun FilledButton(
    text: String,
    width: WidthPercent,
    fontSize: TextUnit,
    fontWeight: FontWeight,
    contentPadding: PaddingValues,
    onClick: () -> Unit,
) {
    val maxWidth = LocalConfiguration.current.screenWidthDp.dp * (width.percent / 100f)
    Button(onClick = onClick, modifier = Modifier.widthIn(max = maxWidth), contentPadding = contentPadding) {
        Text(text, fontSize = fontSize, fontWeight = fontWeight)
    }
}
