package keys

import media.picker.MediaPickerImageModel

/** A lazy list item's key: [kind] 3 keys a picker photo by its media-store id. */
class ItemKeyLambda(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        3 -> (item as MediaPickerImageModel).id
        else -> throw IllegalStateException("ItemKeyLambda kind $kind")
    }
}
