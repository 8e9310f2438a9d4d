package app.mescreen

import androidx.compose.runtime.Composable
import ui.model.MeContentUiModel

/** Composable list callback that does nothing. */
internal val NoOpListAction: @Composable (List<MeContentUiModel>) -> Unit = { }
