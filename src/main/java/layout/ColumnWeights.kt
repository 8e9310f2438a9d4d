package layout

import androidx.compose.ui.Modifier

/** ColumnScope's Modifier.weight as SharedUtils calls it. */
object ColumnWeights {
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): Modifier = ColumnScopeImpl.weight(modifier, weight)
}
