// The modifier calls of SharedUtils' lowered layouts: a node's modifier materialized, and a click.
package ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object Modifiers {
    /** Composer.materialize(modifier): the modifier a layout node gets. */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** Modifier.clickable(onClick). */
    @JvmStatic
    fun withClick(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
}
