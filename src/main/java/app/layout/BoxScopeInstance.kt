@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Compose's BoxScopeInstance as the lowered boost dialogs call it: BoxScopeInstance.INSTANCE.align(modifier, alignment). */
class BoxScopeInstance private constructor() {
    fun align(modifier: Modifier, alignment: Alignment): Modifier =
        with(androidx.compose.foundation.layout.BoxScopeInstance as androidx.compose.foundation.layout.BoxScope) { modifier.align(alignment) }

    companion object {
        @JvmField
        val INSTANCE = BoxScopeInstance()

        /** align on the instance, as ToggleGroupContent calls it on the class. */
        fun align(modifier: Modifier, alignment: Alignment): Modifier = INSTANCE.align(modifier, alignment)
    }
}
