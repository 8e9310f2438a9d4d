package keys

import media.picker.MediaPickerImageModel

/**
 * A lazy list item's key: [kind] 3 keys a picker photo by its media-store id; 17 and 20 an AI avatars preset by name
 * (the first commit's CoupleSelectionNavigationLambda kinds 17 and 20).
 */
class ItemKeyLambda(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        3 -> (item as MediaPickerImageModel).id
        17, 20 -> ai.avatars.couple.CoupleSelectionNavigationLambda(kind).invoke(item)!!
        else -> throw IllegalStateException("ItemKeyLambda kind $kind")
    }
}
