package app.dropdown

import androidx.compose.runtime.Composable
import app.components.ActionChip
import app.layout.ArrangementSpacing
import app.theme.ColorValues

// Content of the dropdown item for an unset value
val NotSetLabel: @Composable ArrangementSpacing.() -> Unit = {
    ActionChip(
        text = "Not Set",
        color = ColorValues.hint,
    )
}
