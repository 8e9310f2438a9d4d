/*
 * Holds a dark color scheme and preview wrappers. ThemedContent ignores its modifier and forwards
 * to ViewPreviewContent. Outside edit mode, ViewPreviewContent registers a remembered SwitchedTask
 * as a side effect. It then runs the content with the layout direction set to left-to-right.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import app.ai.flow.SwitchedTask
import app.compose.core.EmptyModifier
import app.graphics.ColorValues
import app.graphics.GraphicsUtils
import app.material.MaterialColors
import app.runtime.ComposeUtils
import app.ui.layout.Direction
import app.ui.locals.UiLocals

object ThemePreview {

    @JvmField
    val colorScheme: MaterialColors

    init {
        val background = ColorValues.BLACK
        val primary = Palette.primary
        val primaryVariant = GraphicsUtils.color(4281794739L)
        val secondary = GraphicsUtils.color(4278442694L)
        val surface = GraphicsUtils.color(4279374354L)
        val error = GraphicsUtils.color(4291782265L)
        val onBackground = ColorValues.WHITE
        // Arguments are positional. secondary fills two slots, background four and onBackground
        // two, so those slots always share a color.
        colorScheme = MaterialColors(
            primary,
            primaryVariant,
            secondary,
            secondary,
            background,
            surface,
            error,
            background,
            background,
            onBackground,
            onBackground,
            background,
            false
        )
    }

    @Composable
    @JvmStatic
    fun ThemedContent(
        modifier: EmptyModifier?,
        content: @Composable () -> Unit
    ) {
        ViewPreviewContent {
            content.invoke()
        }
    }

    @Composable
    @JvmStatic
    fun ViewPreviewContent(content: @Composable () -> Unit) {
        val view = LocalView.current
        // Skipped while the view is shown in a layout preview.
        if (!view.isInEditMode) {
            // Keyed on the view, so a task built from 25 and the view is created only when the
            // view changes and is reused across recompositions.
            val switchedTask = remember(view) {
                SwitchedTask(25, view)
            }
            ComposeUtils.sideEffect(switchedTask)
        }
        // Ltr is provided around the content and overrides any direction set further out.
        ComposeUtils.provideLocal(UiLocals.layoutDirection.provides(Direction.Ltr)) {
            content()
        }
    }
}
