package app.options

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.StateFlow

/**
 * The options list: each option a row of its title; a tap chooses it. The list draws no title or
 * back button of its own, whatever [showTitle] and [showBackButton] ask.
 */
@Composable
fun OptionsScreen(
    showBackButton: Boolean,
    state: StateFlow<List<OptionItem>>,
    showTitle: Boolean,
    onOptionSelected: (OptionItem) -> Unit,
) {
    val options by state.collectAsState()
    Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)).padding(vertical = 8.dp)) {
        options.forEach { option ->
            Text(
                stringResource(option.title),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.fillMaxWidth().clickable { onOptionSelected(option) }.padding(horizontal = 24.dp, vertical = 14.dp),
            )
        }
    }
}
