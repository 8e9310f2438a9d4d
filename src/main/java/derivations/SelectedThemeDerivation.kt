package derivations

import androidx.compose.runtime.State

/** The presets screen's chosen theme ([kind] 12): the theme at the chosen index, or none. */
class SelectedThemeDerivation(private val kind: Int, private val themes: State<Any?>, private val selectedIndex: State<Any?>) : () -> Any? {
    override fun invoke(): Any? = (themes.value as List<*>).getOrNull((selectedIndex.value as Number).toInt())
}
