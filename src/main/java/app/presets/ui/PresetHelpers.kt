// What the preset components call beside the drawing: the horizontal list (Compose's LazyRow) and the checks of
// their long arithmetic.
package app.presets.ui

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.composeIn

object PresetHelpers {
    /**
     * LazyRow(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior,
     * userScrollEnabled, content); a set bit of [defaults] (the parameter's index) or a null leaves its default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun horizontalList(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, overscroll: Any?,
        content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        val listState = state ?: rememberLazyListState()
        val block = content as LazyListScope.() -> Unit
        val enabled = defaults and 0x80 != 0 || userScrollEnabled
        if (flingBehavior == null) {
            LazyRow(
                modifier ?: Modifier, listState, contentPadding ?: PaddingValues(0.dp), false,
                horizontalArrangement ?: Arrangement.Start, verticalAlignment ?: Alignment.Top, userScrollEnabled = enabled, content = block,
            )
        } else {
            LazyRow(
                modifier ?: Modifier, listState, contentPadding ?: PaddingValues(0.dp), false,
                horizontalArrangement ?: Arrangement.Start, verticalAlignment ?: Alignment.Top, flingBehavior, enabled, content = block,
            )
        }
    }

    /** A rounding that the UNNECESSARY mode forbids. */
    @JvmStatic
    fun checkRoundingUnnecessary(condition: Boolean) {
        if (!condition) throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
    }

    /** [value] named [role] must not be negative. */
    @JvmStatic
    fun checkNonNegative(value: Long, role: String): Long {
        if (value < 0) throw IllegalArgumentException("$role ($value) must be >= 0")
        return value
    }
}
