// The app's filled button (a Material3 Button with its text) under the shrunk name the lowered code calls.
package qz

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.support.composeIn

object c_2 {
    /**
     * A button [height] high with [text] in [fontSize] and [fontWeight], [containerColor] and [contentColor], clipped
     * to [shape]; [enabled] unless the defaults mask (bit 3) leaves it at its default, enabled.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier, icon: Any?, enabled: Boolean, height: Dp, fontSize: TextUnit, fontFamily: Any?,
        fontWeight: FontWeight?, letterSpacing: Any?, loading: Boolean, outlined: Boolean, small: Boolean, shape: Shape,
        containerColor: Color, contentColor: Color, border: Any?, uppercase: Boolean, disabledColor: Long, onClick: Function0<*>,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composeIn(composer) {
        Button(
            onClick = { onClick.invoke() },
            modifier = modifier.height(height),
            enabled = mask and 8 != 0 || enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
        ) {
            Text(text, fontSize = fontSize, fontWeight = fontWeight)
        }
    }

    /**
     * The same button as the lowered walkthrough pages call it: a null [height] or [shape] and 0 colours stand for
     * Material3's defaults.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier, icon: Any?, enabled: Boolean, height: Dp?, fontSize: TextUnit, fontFamily: Any?,
        fontWeight: FontWeight?, letterSpacing: Any?, loading: Boolean, outlined: Boolean, small: Boolean, shape: Shape?,
        containerColor: Long, contentColor: Long, border: Any?, uppercase: Boolean, disabledColor: Long, onClick: Function0<*>,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composeIn(composer) {
        val defaults = ButtonDefaults.buttonColors()
        Button(
            onClick = { onClick.invoke() },
            modifier = if (height != null) modifier.height(height) else modifier,
            enabled = mask and 8 != 0 || enabled,
            shape = shape ?: ButtonDefaults.shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = if (containerColor == 0L) defaults.containerColor else Color(containerColor.toULong()),
                contentColor = if (contentColor == 0L) defaults.contentColor else Color(contentColor.toULong()),
            ),
        ) {
            Text(text, fontSize = fontSize, fontWeight = fontWeight)
        }
    }

    /**
     * The button as the lowered media picker calls it: [text] over a smaller [subtitle] ("Select (3)" over "Select up
     * to 5 photos"), tappable while [enabled]; the defaults mask leaves every other argument at the button's default.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier, subtitle: String?, loading: Boolean, height: Any?, fontSize: Long, fontFamily: Any?,
        fontWeight: Any?, letterSpacing: Any?, outlined: Boolean, small: Boolean, uppercase: Boolean, shape: Any?,
        containerColor: Long, contentColor: Long, border: Any?, enabled: Boolean, disabledColor: Long, onClick: Function0<*>,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composeIn(composer) {
        Button(onClick = { onClick.invoke() }, modifier = modifier, enabled = enabled) {
            androidx.compose.foundation.layout.Column(horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
                Text(text)
                if (subtitle != null) Text(subtitle, style = androidx.compose.material3.MaterialTheme.typography.labelSmall)
            }
        }
    }

    /**
     * LazyRow(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled,
     * overscrollEffect, content), not reversed; the defaults mask's bits 6, 7 and 8 leave the fling, the scrolling and
     * the overscroll at LazyRow's defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(
        modifier: Modifier, state: androidx.compose.foundation.lazy.LazyListState, contentPadding: androidx.compose.foundation.layout.PaddingValues,
        horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, verticalAlignment: androidx.compose.ui.Alignment.Vertical,
        flingBehavior: androidx.compose.foundation.gestures.FlingBehavior?, userScrollEnabled: Boolean,
        overscrollEffect: androidx.compose.foundation.OverscrollEffect?, content: Function1<*, Unit>,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        androidx.compose.foundation.lazy.LazyRow(
            modifier, state, contentPadding, false, horizontalArrangement, verticalAlignment,
            if (defaults and 64 != 0 || flingBehavior == null) androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior() else flingBehavior,
            defaults and 128 != 0 || userScrollEnabled,
            if (defaults and 256 != 0) androidx.compose.foundation.rememberOverscrollEffect() else overscrollEffect,
            content as androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
        )
    }
}
