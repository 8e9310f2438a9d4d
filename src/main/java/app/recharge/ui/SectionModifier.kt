package app.recharge.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The padding of the settings list's labels (a section's title, the version line). */
val sectionModifier: Modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
