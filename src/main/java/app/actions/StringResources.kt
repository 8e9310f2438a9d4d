package app.actions

import androidx.compose.runtime.Composable

/** The string resource [id], as the entries of this package read their texts. */
@Composable
internal fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
