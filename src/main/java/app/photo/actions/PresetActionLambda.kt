package app.photo.actions

import app.preload.PresetPendingData
import app.state3.ResultBox
import preset.PresetCategoryModel
import ui.model.PresetType
import ui.model.PresetUiModel

/**
 * A tap on the looks screen's preset at [page] of its list (PresetTabsContent's click): hands [onClick] the preset
 * with its category's type, title and event name, as the screen's pending data. A null category hands UNKNOWN and
 * empty names. [previewState] is the list's preview state the item was drawn with.
 */
class PresetActionLambda(
    private val category: PresetCategoryModel?,
    private val onClick: Function1<*, *>,
    private val preset: PresetUiModel,
    private val page: Int,
    private val previewState: ResultBox?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val data = PresetPendingData(
            preset, category?.presetType ?: PresetType.UNKNOWN, category?.title.orEmpty(), category?.eventName.orEmpty(),
        )
        (onClick as (PresetPendingData) -> Unit).invoke(data)
    }
}
