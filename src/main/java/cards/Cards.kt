package cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.composeIn

object Cards {
    /** Material 3's Card with [modifier] and [elevation] (dp; defaults bit 1 leaves it at the card's); [content] over its ColumnScope. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun Card(modifier: Modifier?, elevation: Float, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            val body: (ColumnScope, Composer, Int) -> Unit =
                (content as? ComposableLambda)?.let { lambda -> { scope, c, changed -> lambda.invoke(scope, c, changed) } }
                    ?: content as (ColumnScope, Composer, Int) -> Unit
            Card(
                modifier ?: Modifier,
                elevation = if (defaults and 2 != 0) CardDefaults.cardElevation() else CardDefaults.cardElevation(elevation.dp),
            ) { body(this, currentComposer, 0) }
        }
}
