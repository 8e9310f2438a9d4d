package navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Where the looks screen goes: the theme it opens (its theme_id argument) is the one it shows. */
class PresetsDirections {
    private val openedTheme = MutableStateFlow<Long?>(null)
    val openedThemeId: StateFlow<Long?> = openedTheme.asStateFlow()

    fun openTheme(themeId: Long) {
        openedTheme.value = themeId
    }
}
