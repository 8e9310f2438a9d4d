package keys

import media.picker.MediaPickerImageModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

/** A lazy list item's key: [kind] 3 keys a picker photo by its media-store id, 17 and 20 an AI avatars preset and theme by name. */
class ItemKeyLambda(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        3 -> (item as MediaPickerImageModel).id
        // An AI avatars preset and a theme, keyed by name.
        17 -> (item as AiPresetModel).name
        20 -> (item as AiPresetThemeModel).name
        else -> throw IllegalStateException("ItemKeyLambda kind $kind")
    }
}
