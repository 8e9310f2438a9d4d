package graphics

/** Compose's Path() factory under the name the drawing code calls. */
object PathFactory {
    @JvmStatic
    fun create(): androidx.compose.ui.graphics.Path = androidx.compose.ui.graphics.Path()
}
