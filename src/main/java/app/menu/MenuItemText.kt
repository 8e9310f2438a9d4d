package app.menu

import app.coroutines.ToolSlotContent

/**
 * Menu item contents selected by [kind]. Kind 1, an item of home's dropdown (MultiCaseLambda case 3): its [text], drawn
 * as the same dropdown's items draw their option in the preset picker (ToolSlotContent kind 2).
 */
class MenuItemText(private val text: String, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = when (kind) {
        1 -> ToolSlotContent(text, 2).invoke(scope, composer, changed)
        else -> throw IllegalArgumentException("MenuItemText kind $kind")
    }
}
