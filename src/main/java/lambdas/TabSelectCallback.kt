package lambdas

import androidx.compose.runtime.MutableState
import app.compose.route.OnDelete
import app.compose.route.OnExport
import app.compose.route.OnImport
import home.HomeActionType
import ui.model.MeContentUiModel

/**
 * The tap on an action of home's selection bar (app.home2.HomeContent, kind 2): the action's type, as
 * PresetComponents.PresetTabRow hands it on, becomes its intent on the items of [selection], handed to [onIntent]
 * (Export, Save, Delete).
 */
class TabSelectCallback(
    private val onIntent: Function1<Any?, *>,
    private val selection: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(type: Any?) {
        val items = selection.value as Set<MeContentUiModel>
        onIntent.invoke(
            when (type as HomeActionType) {
                HomeActionType.EXPORT -> OnExport(items)
                HomeActionType.SAVE -> OnImport(items)
                HomeActionType.DELETE -> OnDelete(items)
            },
        )
    }
}
