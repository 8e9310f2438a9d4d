package modifiers

import androidx.compose.ui.Modifier

/** The modifier an icon is drawn with. */
object IconModifiers {
    /** The icon's own [modifier], as given. */
    @JvmStatic
    fun adjust(modifier: Modifier): Modifier = modifier
}
